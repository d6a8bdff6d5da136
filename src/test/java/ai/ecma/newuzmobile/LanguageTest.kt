/*
 * Checks the language switch end to end and LocalStorage's stored mapping. Choosing Russian
 * finishes the activity and starts a new one whose home texts are in Russian. The storage defaults
 * to Uzbek and falls back to it when it finds a stored name it does not know.
 */
package ai.ecma.newuzmobile

import ai.ecma.newuzmobile.ui.main.MainActivity
import android.content.Context
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import uz.ecma.data.local.preference.LocalStorage
import uz.ecma.domain.models.enams.Language

class LanguageTest : AppTest() {
    @Test
    fun choosingRussianRestartsTheAppInRussian() {
        val activity = loaded()
        activity.view<View>(R.id.setting).performClick()
        waitUntil { activity.findViewById<View>(R.id.lang_ru) != null }
        activity.view<View>(R.id.lang_ru).performClick()
        assertTrue(activity.isFinishing)
        val restart = shadowOf(activity).nextStartedActivity
        // Robolectric does not start the restart intent by itself, so the test builds a new
        // activity from that intent.
        val again = loaded(Robolectric.buildActivity(MainActivity::class.java, restart).setup())
        assertEquals("Баланс", again.view<TextView>(R.id.balans_text).text.toString())
        assertEquals("Интернет", (again.view<ViewGroup>(R.id.internet_view).getChildAt(0) as TextView).text.toString())
        assertEquals("Mobiuz - оператор мобильной связи в Узбекистане.",
            again.view<TextView>(R.id.description_operator).text.toString())
    }

    @Test
    fun storedLanguageMapping() {
        val storage = LocalStorage(app)
        assertEquals(Language.UZBEK, storage.language)
        storage.language = Language.ENGLISH
        assertEquals(Language.ENGLISH, storage.language)
        assertTrue(storage.isLanguage)
        // Writes an unknown name straight under the LANGUAGE key of the myLanguage preferences to
        // reach the fallback.
        app.getSharedPreferences("myLanguage", Context.MODE_PRIVATE).edit().putString("LANGUAGE", "GERMAN").commit()
        assertEquals(Language.UZBEK, storage.language)
    }
}
