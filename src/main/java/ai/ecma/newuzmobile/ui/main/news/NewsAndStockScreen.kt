/*
 * Builds a two-tab screen on CategoryTabsScreen with no server call. load returns two categories
 * made on the spot, and page maps id 0 to the news page and any other id to the offers page. Both
 * pages share OperatorListPage's injected fields and its show helper, which hides the spinner and
 * installs an adapter on the list. News comes through NewsViewModel. Offers come through the
 * generic ListViewModel, which is loaded from the repository for the current operator.
 */
package ai.ecma.newuzmobile.ui.main.news

import ai.ecma.newuzmobile.R
import ai.ecma.newuzmobile.ui.adapters.StockAdapter
import ai.ecma.newuzmobile.ui.adapters.TextAdapter
import ai.ecma.newuzmobile.ui.base.BaseScreen
import ai.ecma.newuzmobile.ui.base.CategoryTabsScreen
import ai.ecma.newuzmobile.ui.main.ListViewModel
import ai.ecma.newuzmobile.ui.main.news.list.NewsViewModel
import ai.ecma.newuzmobile.util.hide
import ai.ecma.newuzmobile.viewmodles.ViewModelProvideFactory
import android.os.Bundle
import android.view.View
import android.widget.ProgressBar
import androidx.core.content.ContextCompat
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import javax.inject.Inject
import uz.ecma.domain.datasoruce.child.DataInfo
import uz.ecma.domain.models.Aksiya
import uz.ecma.domain.models.Category
import uz.ecma.domain.models.News
import uz.ecma.domain.models.enams.Language
import uz.ecma.domain.repository.AksiyaRepository
import uz.ecma.domain.repository.CurrentOperator

/** The current operator's news and offers, as two tabs. */
class NewsAndStockScreen : CategoryTabsScreen(R.string.yangiliklar) {
    /**
     * The operator id is ignored. The tab names come from string resources, so they follow the
     * app's language.
     */
    override suspend fun load(operatorId: Int, info: DataInfo<List<Category>>) =
        info.success(listOf(tab(0, R.string.yangiliklar), tab(1, R.string.aksiyalar)))

    /**
     * The one string is passed for each of the three middle constructor arguments, and the
     * remaining arguments are null.
     */
    private fun tab(id: Int, name: Int) = getString(name).let { Category(id, null, it, it, it, null, null, null) }

    override fun page(category: Category) = if (category.id == 0) NewsPage() else StockPage()
}

/** Lists of fragment_list on the tabs above. */
abstract class OperatorListPage : BaseScreen(R.layout.fragment_list) {
    @Inject
    lateinit var language: Language
    @Inject
    lateinit var currentOperator: CurrentOperator
    @Inject
    lateinit var provideFactory: ViewModelProvideFactory

    /**
     * Each call creates a new layout manager and sets the given adapter, so every list update
     * replaces the whole adapter.
     */
    protected fun show(view: View, adapter: RecyclerView.Adapter<*>) {
        view.findViewById<ProgressBar>(R.id.progress).hide()
        view.findViewById<RecyclerView>(R.id.list).apply {
            layoutManager = LinearLayoutManager(context)
            this.adapter = adapter
        }
    }
}

class NewsPage : OperatorListPage() {
    override fun onViewCreate(view: View, savedInstanceState: Bundle?) {
        val model = ViewModelProvider(this, provideFactory).get(NewsViewModel::class.java)
        model.hideProgress.observe(viewLifecycleOwner) { view.findViewById<ProgressBar>(R.id.progress).hide() }
        // Each emission builds a new TextAdapter holding that news. Rows show the name, the
        // description and the date, and tapping a row does nothing.
        model.news.observe(viewLifecycleOwner) { news ->
            show(view, TextAdapter<News>({ listOf(it.nameByLang(language), it.descriptionByLang(language), it.date) }) {}
                .apply { submitList(news) })
        }
    }
}

/** The offers; the operator's logo stands in for a picture until it loads. */
class StockPage : OperatorListPage() {
    @Inject
    lateinit var aksiyaRepository: AksiyaRepository

    override fun onViewCreate(view: View, savedInstanceState: Bundle?) {
        // The current operator and its id must be set before this page opens, or the !! throws.
        val operator = currentOperator.operator!!
        // The operator id minus one indexes LOGOS: id 1 takes index 0, and id 5 takes index 4. An
        // id outside 1 to 5 throws.
        val logo = ContextCompat.getDrawable(requireContext(), LOGOS[operator.id!! - 1])!!
        // No factory is passed here, so the default factory builds ListViewModel through its
        // no-argument constructor.
        val model = ViewModelProvider(this).get(ListViewModel::class.java)
        // An error only hides the spinner, and the list stays empty.
        model.error.observe(viewLifecycleOwner) { view.findViewById<ProgressBar>(R.id.progress).hide() }
        model.list.observe(viewLifecycleOwner) {
            // The cast is needed because ListViewModel holds List<Any?>. The load<Aksiya> call
            // below fills it with Aksiya items.
            @Suppress("UNCHECKED_CAST")
            show(view, StockAdapter(requireContext(), operator.imageWhite, language, it as List<Aksiya>, logo))
        }
        // load skips the fetch when the model already holds a list, so the page reuses the first
        // result for as long as the model lives.
        model.load<Aksiya> { aksiyaRepository.getListByOperator(operator.id!!, it) }
    }

    companion object {
        /** The operators' logos, id 1 first. */
        val LOGOS = listOf(R.drawable.ums, R.drawable.uzmobile, R.drawable.ucell, R.drawable.beeline, R.drawable.perfectum)
    }
}
