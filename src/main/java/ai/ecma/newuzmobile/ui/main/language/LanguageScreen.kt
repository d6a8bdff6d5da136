/*
 * Binds three views to the three languages. A tap stores the chosen language in LocalStorage,
 * starts a new MainActivity and finishes the current activity, so the app comes back up under the
 * new setting.
 */
package ai.ecma.newuzmobile.ui.main.language

import ai.ecma.newuzmobile.R
import ai.ecma.newuzmobile.ui.base.BaseScreen
import ai.ecma.newuzmobile.ui.main.MainActivity
import android.content.Intent
import android.os.Bundle
import android.view.View
import uz.ecma.data.local.preference.LocalStorage
import uz.ecma.domain.models.enams.Language

/** The three languages; a choice is stored and the activity starts again in it. */
class LanguageScreen : BaseScreen(R.layout.fragment_language) {
    override fun onViewCreate(view: View, savedInstanceState: Bundle?) {
        mapOf(R.id.lang_uz to Language.UZBEK, R.id.lang_ru to Language.RUS, R.id.lang_en to Language.ENGLISH)
            .forEach { (id, language) ->
                view.findViewById<View>(id).setOnClickListener {
                    // The language is saved before the restart, so it is already stored when the
                    // new activity starts.
                    LocalStorage(requireContext()).language = language
                    startActivity(Intent(requireContext(), MainActivity::class.java))
                    requireActivity().finish()
                }
            }
    }
}
