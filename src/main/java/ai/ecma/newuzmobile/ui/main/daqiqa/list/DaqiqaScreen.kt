/*
 * Shows the minute packages of one category. The category id arrives in the arguments under ORDER
 * and is passed to DaqiqaViewModel.render. That model's progress and list LiveData then drive the
 * spinner and the adapter. render runs only on a first creation, not when saved state is being
 * restored.
 */
package ai.ecma.newuzmobile.ui.main.daqiqa.list

import ai.ecma.newuzmobile.R
import ai.ecma.newuzmobile.ui.adapters.TextAdapter
import ai.ecma.newuzmobile.ui.base.BaseScreen
import ai.ecma.newuzmobile.util.RunUssd
import ai.ecma.newuzmobile.util.hide
import ai.ecma.newuzmobile.util.show
import ai.ecma.newuzmobile.viewmodles.ViewModelProvideFactory
import android.os.Bundle
import android.view.View
import android.widget.ProgressBar
import androidx.core.os.bundleOf
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import javax.inject.Inject
import uz.ecma.domain.models.Daqiqa
import uz.ecma.domain.models.enams.Language
import uz.ecma.domain.repository.CurrentOperator

/** A tab's page: the minute packages of one category; a tap dials the package's code. */
class DaqiqaScreen : BaseScreen(R.layout.fragment_list) {
    @Inject
    lateinit var provideFactory: ViewModelProvideFactory
    @Inject
    lateinit var language: Language
    @Inject
    lateinit var currentOperator: CurrentOperator
    @Inject
    lateinit var listColor: List<@JvmSuppressWildcards Int>

    override fun onViewCreate(view: View, savedInstanceState: Bundle?) {
        // The injected factory builds DaqiqaViewModel from its provider map, and the model is
        // scoped to this fragment.
        val model = ViewModelProvider(this, provideFactory).get(DaqiqaViewModel::class.java)
        val progress = view.findViewById<ProgressBar>(R.id.progress)
        // Each row shows three texts: the name and description in the injected language, then the
        // price. A tap dials the package's USSD code.
        val adapter = TextAdapter<Daqiqa>({
            listOf(it.nameByLang(language), it.descriptionByLang(language), it.price)
        }) { RunUssd.call(requireContext(), it.ussdCode) }
        view.findViewById<RecyclerView>(R.id.list).apply {
            layoutManager = LinearLayoutManager(context)
            this.adapter = adapter
        }
        // Showing and hiding the spinner are two separate LiveData events. Only their arrival
        // matters; the observed value is ignored.
        model.progressShow.observe(viewLifecycleOwner) { progress.show() }
        model.progressHide.observe(viewLifecycleOwner) { progress.hide() }
        // Each list posted by the model replaces the adapter's contents through the diff.
        model.listDaqiqa.observe(viewLifecycleOwner) { adapter.submitList(it) }
        if (savedInstanceState == null) model.render(requireArguments().getInt(ORDER))
    }

    companion object {
        private const val ORDER = "order"
        /**
         * The category id is stored under the ORDER key.
         */
        fun newInstance(order: Int) = DaqiqaScreen().apply { arguments = bundleOf(ORDER to order) }
    }
}
