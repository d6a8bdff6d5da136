/*
 * Shows the tariffs of one category. The category id arrives in the arguments,
 * TariffResultViewModel fetches that category's tariffs, and each posted list hides the spinner
 * and goes to the adapter. The adapter's colour is taken from listColor by operator id minus one.
 * A tap navigates to the tariff item screen with the tariff's fields in a bundle.
 */
package ai.ecma.newuzmobile.ui.main.tariff.list

import ai.ecma.newuzmobile.R
import ai.ecma.newuzmobile.ui.adapters.TariffPlansAdapter
import ai.ecma.newuzmobile.ui.base.BaseScreen
import ai.ecma.newuzmobile.ui.main.filter_tariff.TariffResultViewModel
import ai.ecma.newuzmobile.util.hide
import ai.ecma.newuzmobile.viewmodles.ViewModelProvideFactory
import android.os.Bundle
import android.view.View
import android.widget.ProgressBar
import androidx.core.os.bundleOf
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import javax.inject.Inject
import uz.ecma.domain.models.enams.Language
import uz.ecma.domain.repository.CurrentOperator

/** A tab's page: the tariffs of one category in the operator's colour; a tap opens the tariff. */
class TariffPlansScreen : BaseScreen(R.layout.fragment_list) {
    @Inject
    lateinit var providerFactory: ViewModelProvideFactory
    @Inject
    lateinit var language: Language
    @Inject
    lateinit var currentOperator: CurrentOperator
    @Inject
    lateinit var listColor: List<@JvmSuppressWildcards Int>

    override fun onViewCreate(view: View, savedInstanceState: Bundle?) {
        val model = ViewModelProvider(this, providerFactory).get(TariffResultViewModel::class.java)
        // Operator id 1 takes listColor[0]. A null operator or id throws, and so does an id past
        // the end of the list.
        val adapter = TariffPlansAdapter(requireContext(), listColor[currentOperator.operator!!.id!! - 1], language) {
            // The text fields are picked in the injected language before they go into the bundle.
            findNavController().navigate(R.id.tariffItemScreen, bundleOf(
                "id" to it.id, "img" to it.image, "desc" to it.descriptionByLang(language),
                "batafsil" to it.batafsilByLang(language), "title" to it.nameByLang(language),
                "tel" to it.ussdCode, "price" to it.price
            ))
        }
        view.findViewById<RecyclerView>(R.id.list).apply {
            layoutManager = LinearLayoutManager(context)
            this.adapter = adapter
        }
        // A failed fetch posts an empty list, so the spinner hides in that case too.
        model.tariff.observe(viewLifecycleOwner) {
            view.findViewById<ProgressBar>(R.id.progress).hide()
            adapter.submitList(it)
        }
        // The fetch runs only on a first creation, not when saved state is being restored.
        if (savedInstanceState == null) model.getTariffsByCategory(requireArguments().getInt(CATEGORY))
    }

    companion object {
        private const val CATEGORY = "category"
        fun newInstance(category: Int) = TariffPlansScreen().apply { arguments = bundleOf(CATEGORY to category) }
    }
}
