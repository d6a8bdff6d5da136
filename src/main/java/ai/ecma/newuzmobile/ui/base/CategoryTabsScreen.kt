/*
 * Shows the current operator's categories as tabs. On view creation it tints the side strips and
 * the tabs with the operator's colour, then loads the categories through a fragment-scoped
 * ListViewModel using the subclass's load. When the list arrives, it sets up a pager of page()
 * fragments with one custom tab per category. It also watches the activity's MainActivityViewModel
 * and opens an info dialog for the selected tab. The injector fills the fields on attach, before
 * onViewCreate runs.
 */
package ai.ecma.newuzmobile.ui.base

import ai.ecma.newuzmobile.R
import ai.ecma.newuzmobile.ui.adapters.CategoryPageAdapter
import ai.ecma.newuzmobile.ui.main.ListViewModel
import ai.ecma.newuzmobile.ui.main.MainActivity
import ai.ecma.newuzmobile.ui.main.MainActivityViewModel
import ai.ecma.newuzmobile.util.hide
import ai.ecma.newuzmobile.viewmodles.ViewModelProvideFactory
import android.os.Bundle
import android.view.View
import android.widget.ProgressBar
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.core.content.ContextCompat
import androidx.core.graphics.drawable.DrawableCompat
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import androidx.viewpager2.widget.ViewPager2
import com.google.android.material.tabs.TabLayout
import com.google.android.material.tabs.TabLayoutMediator
import javax.inject.Inject
import uz.ecma.domain.datasoruce.child.DataInfo
import uz.ecma.domain.models.Category
import uz.ecma.domain.models.enams.Language
import uz.ecma.domain.repository.CurrentOperator

/**
 * The current operator's categories as tabs in its colour (fragment_service), each tab's page made by
 * [page]; the info item shows the selected category's info.
 */
abstract class CategoryTabsScreen(private val title: Int) : BaseScreen(R.layout.fragment_service) {
    @Inject
    lateinit var currentOperator: CurrentOperator
    @Inject
    lateinit var language: Language
    @Inject
    lateinit var listColor: List<@JvmSuppressWildcards Int>
    @Inject
    lateinit var provideFactory: ViewModelProvideFactory

    abstract suspend fun load(operatorId: Int, info: DataInfo<List<Category>>)
    abstract fun page(category: Category): Fragment

    override fun onViewCreate(view: View, savedInstanceState: Bundle?) {
        (activity as MainActivity).setToolbarName(title)
        // Operator ids start at 1, so id 3 picks listColor[2]. This throws if no operator is set
        // or the id is outside the list.
        val color = listColor[currentOperator.operator!!.id!! - 1]
        val tabLayout = view.findViewById<TabLayout>(R.id.tabLayoutInter)
        val pager = view.findViewById<ViewPager2>(R.id.viewPagerInter)
        view.findViewById<AppCompatImageView>(R.id.service_left).setBackgroundColor(color)
        view.findViewById<AppCompatImageView>(R.id.service_right).setBackgroundColor(color)
        // One tinted drawable serves as the background for whichever tab is selected.
        val selected = ContextCompat.getDrawable(requireContext(), R.drawable.tab_item_background_enable)!!
        DrawableCompat.setTint(DrawableCompat.wrap(selected), color)
        tabLayout.addOnTabSelectedListener(object : TabLayout.OnTabSelectedListener {
            override fun onTabSelected(tab: TabLayout.Tab) {
                // The mediator below gives every tab this custom view, so customView is not null
                // by the time a selection event fires.
                tab.customView!!.findViewById<AppCompatTextView>(R.id.tab_text).apply {
                    setTextColor(ContextCompat.getColor(requireContext(), R.color.white))
                    background = selected
                }
            }

            override fun onTabUnselected(tab: TabLayout.Tab) {
                tab.customView!!.findViewById<AppCompatTextView>(R.id.tab_text).apply {
                    setTextColor(color)
                    background = ContextCompat.getDrawable(requireContext(), R.drawable.tab_item_background_disable)
                }
            }

            override fun onTabReselected(tab: TabLayout.Tab) {}
        })

        // Both the tab texts and the info dialog read this variable, and each new list replaces
        // it, so they always use the latest categories.
        var categories = listOf<Category>()
        val model = ViewModelProvider(this).get(ListViewModel::class.java)
        val progress = view.findViewById<ProgressBar>(R.id.progressServiceCategory)
        model.error.observe(viewLifecycleOwner) { progress.hide() }
        model.list.observe(viewLifecycleOwner) {
            progress.hide()
            @Suppress("UNCHECKED_CAST")
            categories = it as List<Category>
            // The adapter is rebuilt on each list. childFragmentManager makes the pages child
            // fragments, which are injected through this fragment's injector.
            pager.adapter = CategoryPageAdapter(childFragmentManager, lifecycle, categories) { c -> page(c) }
            TabLayoutMediator(tabLayout, pager) { tab, position ->
                tab.setCustomView(R.layout.custom_tab_item)
                tab.customView!!.findViewById<AppCompatTextView>(R.id.tab_text).apply {
                    text = categories[position].nameByLang(language)
                    setTextColor(color)
                }
            }.attach()
        }
        // The operator id is read when loading starts, and the subclass's load reports to the
        // DataInfo that ListViewModel supplies.
        model.load<Category> { load(currentOperator.operator!!.id!!, it) }

        // Scoped to the activity, so this screen sees the info-button state that the activity
        // sets.
        val mainViewModel = ViewModelProvider(requireActivity(), provideFactory).get(MainActivityViewModel::class.java)
        mainViewModel.infoBtn.observe(viewLifecycleOwner) {
            if (it) {
                // getOrNull yields a null message when there are no tabs or the list has not
                // arrived yet.
                AlertDialog.Builder(requireContext())
                    .setTitle("INFO")
                    .setMessage(categories.getOrNull(tabLayout.selectedTabPosition)?.infoByLang(language))
                    .setNegativeButton(resources.getString(R.string.orqaga), null)
                    .show()
                // Resets the flag; LiveData hands its last value to a new observer, so a true left
                // in place would reopen the dialog when the view is recreated.
                mainViewModel.clickInfo(false)
            }
        }
    }
}
