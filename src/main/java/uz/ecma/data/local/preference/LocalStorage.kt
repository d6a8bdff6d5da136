/*
 * Gives typed access to one private SharedPreferences file holding the interface language, a
 * saved-language flag, permission consent and rating-prompt state. Getters read the file on every
 * access and setters write with apply, so nothing is cached in this object. Setting language wipes
 * the whole file before saving, and the flags and rate date fall back to their defaults.
 */
package uz.ecma.data.local.preference

import android.content.Context
import android.content.SharedPreferences
import uz.ecma.domain.models.enams.Language

class LocalStorage(context: Context) {
    private val nameLanguageFile = "myLanguage"
    private val preference: SharedPreferences = context.getSharedPreferences(nameLanguageFile, Context.MODE_PRIVATE)

    /**
     * Any stored string other than the ENGLISH or RUS enum name reads as UZBEK, and so does a
     * missing value.
     */
    var language: Language
        get() = if (preference.getString(LANGUAGE, "")!! == Language.ENGLISH.toString()) Language.ENGLISH
        else if (preference.getString(LANGUAGE, "")!! == Language.RUS.toString()) Language.RUS
        else Language.UZBEK
        set(language) {
            // clear also removes allowedPermission, rateDate, rated and firstTimeRated, because
            // they share this file; afterwards they read as false or 0.
            preference.edit().clear().putString(LANGUAGE, language.toString()).apply()
            // This is a separate edit after the clear above, so the saved-language flag survives
            // it.
            isLanguage = true
        }

    var isLanguage: Boolean
        get() = preference.getBoolean(SAVE_LANGUAGE,false)
        set(value) {
            preference.edit().putBoolean(SAVE_LANGUAGE,value).apply()
        }

    var allowedPermission: Boolean
        get() = preference.getBoolean(ALLOW_PERMISSION,false)
        set(value) {
            preference.edit().putBoolean(ALLOW_PERMISSION,value).apply()
        }


    /**
     * Reads 0 until a value has been stored.
     */
    var rateDate: Long
        get() = preference.getLong(RATE_DATE, 0)
        set(value){
            preference.edit().putLong(RATE_DATE,value).apply()
        }

    var rated: Boolean
        get() = preference.getBoolean(IS_RATED, false)
        set(value) {
            preference.edit().putBoolean(IS_RATED, value).apply()
        }

    var firstTimeRated: Boolean
        get() = preference.getBoolean(FIRST_TIME_RATED, false)
        set(firstTime){
            preference.edit().putBoolean(FIRST_TIME_RATED, firstTime).apply()
        }

    /**
     * These keys name the entries in the "myLanguage" file; changing one hides any value already
     * saved under the old key.
     */
    companion object {
        private const val RATE_DATE = "RATE_DATE"
        private const val LANGUAGE: String = "LANGUAGE"
        private const val SAVE_LANGUAGE: String = "SAVE_LANGUAGE"
        private const val ALLOW_PERMISSION: String = "ALLOW_PERMISSION"
        private const val IS_RATED = "IS_RATED"
        private const val FIRST_TIME_RATED = "FIRST_TIME_RATED"
    }
}
