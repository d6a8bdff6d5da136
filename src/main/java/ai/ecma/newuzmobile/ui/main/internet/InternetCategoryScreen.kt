/*
 * Shows the current operator's internet package categories as tabs above a ViewPager2, with each
 * accent drawn in the operator's color. onViewCreate picks that color, starts the load through
 * InternetCategoryViewModel and shows the progress bar. When the category list arrives,
 * networkCatList hides the bar, keeps a copy of the list and wires the pager and tabs to it. A
 * tab's text and background are restyled whenever the selection changes. An info flag in the
 * activity-scoped MainActivityViewModel opens a dialog for the selected tab's category and is then
 * cleared.
 */
package ai.ecma.newuzmobile.ui.main.internet

import ai.ecma.newuzmobile.R
import ai.ecma.newuzmobile.ui.adapters.InternetPageAdapter
import ai.ecma.newuzmobile.ui.base.BaseScreen
import ai.ecma.newuzmobile.ui.main.MainActivity
import ai.ecma.newuzmobile.ui.main.MainActivityViewModel
import ai.ecma.newuzmobile.util.hide
import ai.ecma.newuzmobile.util.show
import ai.ecma.newuzmobile.util.RunUssd
import ai.ecma.newuzmobile.viewmodles.ViewModelProvideFactory

import android.graphics.drawable.GradientDrawable
import android.os.Bundle
import android.view.View
import android.widget.ProgressBar

import androidx.appcompat.app.AlertDialog
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.core.content.ContextCompat
import androidx.core.graphics.drawable.DrawableCompat
import androidx.lifecycle.ViewModelProvider
import androidx.viewpager2.widget.ViewPager2

import com.google.android.material.tabs.TabLayout
import com.google.android.material.tabs.TabLayoutMediator

import javax.inject.Inject

import uz.ecma.domain.models.NetworkCategory
import uz.ecma.domain.models.enams.Language
import uz.ecma.domain.repository.CurrentOperator

class InternetCategoryScreen : BaseScreen(R.layout.fragment_internet) {
    @Inject
    lateinit var currentOperator: CurrentOperator
    lateinit var interPagerAdapter: InternetPageAdapter
    private lateinit var internetCategoryViewModel: InternetCategoryViewModel
    private lateinit var mainViewModel:MainActivityViewModel

    lateinit var tabLayout: TabLayout
    var operatorColor = 0
    private var categoryList = arrayListOf<NetworkCategory>()

    @Inject
    lateinit var language: Language

    @Inject
    lateinit var provideFactory: ViewModelProvideFactory

    @Inject
    lateinit var listColor: List<@JvmSuppressWildcards Int>
    override fun onViewCreate(view: View, savedInstanceState: Bundle?) {
        (activity as MainActivity).setToolbarName(R.string.internet_paketlar)
        tabLayout = view.findViewById(R.id.tabLayoutInter)

        // operator ids start at 1
        operatorColor = listColor[(currentOperator.operator!!.id!! - 1)]
        internetCategoryViewModel = ViewModelProvider(this,provideFactory).get(InternetCategoryViewModel::class.java)
        internetCategoryViewModel.init()
        showProgress()
        // The list comes from a background load, so no tabs exist until this observer fires and
        // networkCatList builds them.
        internetCategoryViewModel.networkCategoryList.observe(viewLifecycleOwner) {
            networkCatList(it)
        }

        // Loaded and tinted once here, then this same drawable instance becomes the background of
        // whichever tab is selected.
        val drawable = ContextCompat.getDrawable(requireContext(), R.drawable.tab_item_background_enable)!!
        DrawableCompat.setTint(DrawableCompat.wrap(drawable), operatorColor)
        tabLayout.addOnTabSelectedListener(object : TabLayout.OnTabSelectedListener {
            override fun onTabSelected(tab: TabLayout.Tab?) {
                // A selected tab gets white text on the tinted background, and onTabUnselected
                // restores the look networkCatList gives new tabs: operator-colored text on the
                // disabled background.
                tab!!.customView!!.findViewById<AppCompatTextView>(R.id.tab_text).setTextColor(ContextCompat.getColor(requireContext(),R.color.white))
                tab.customView!!.findViewById<AppCompatTextView>(R.id.tab_text).background = drawable
            }

            override fun onTabUnselected(tab: TabLayout.Tab?) {
                tab!!.customView!!.findViewById<AppCompatTextView>(R.id.tab_text).setTextColor(operatorColor)
                tab.customView!!.findViewById<AppCompatTextView>(R.id.tab_text)
                    .background =
                    ContextCompat.getDrawable(requireContext(), R.drawable.tab_item_background_disable)
            }

            override fun onTabReselected(tab: TabLayout.Tab?) {}
        })

        view.findViewById<AppCompatImageView>(R.id.service_left).setBackgroundColor(operatorColor)
        view.findViewById<AppCompatImageView>(R.id.service_right).setBackgroundColor(operatorColor)
        val gd = GradientDrawable()
        gd.setColor(operatorColor) // Changes this drawable to use a single color instead of a gradient
        gd.cornerRadius = 10f
        requireView().findViewById<AppCompatTextView>(R.id.check_internet_btn).background=gd
        requireView().findViewById<AppCompatTextView>(R.id.check_internet_btn).setOnClickListener { RunUssd.call(requireContext(), currentOperator.operator!!.networkUssd) }

         // Built with requireActivity(), so this view model belongs to the activity and is shared
         // with it, not recreated per screen.
         mainViewModel = ViewModelProvider(requireActivity(),provideFactory).get(MainActivityViewModel::class.java)
        mainViewModel.infoBtn.observe(viewLifecycleOwner) { withInfo ->
            if (withInfo) {
                val builder = AlertDialog.Builder(requireContext())
                builder.setTitle("INFO")
                // The selected tab position indexes categoryList; with no tab loaded it is -1 and
                // the dialog has no text.
                builder.setMessage(categoryList.getOrNull(tabLayout.selectedTabPosition)?.infoByLang(language))
                builder.setNegativeButton(resources.getString(R.string.orqaga), null)
                builder.show()
                // LiveData hands its last value to new observers, so the flag is cleared right
                // after showing; otherwise the dialog would reopen when the view is recreated.
                mainViewModel.clickInfo(false)
            }
        }

        // The error text is not displayed; it only stops the spinner, and the tabs stay empty.
        internetCategoryViewModel.error.observe(viewLifecycleOwner){
            hideProgress()
        }

    }

    private fun networkCatList(list: List<NetworkCategory>) {
        hideProgress()
        // The pager pages, the tabs and this copy share one order, so the selected tab position is
        // also the index of its category for the info dialog.
        categoryList= ArrayList(list)
        interPagerAdapter = InternetPageAdapter(childFragmentManager, lifecycle, list)
        requireView().findViewById<ViewPager2>(R.id.viewPagerInter).adapter = interPagerAdapter
        // The mediator runs this block once per adapter position; for example, three categories
        // give tabs 0 to 2 with localized names, each starting in the unselected style.
        TabLayoutMediator(requireView().findViewById(R.id.tabLayoutInter), requireView().findViewById(R.id.viewPagerInter)) { tab, position ->
            tab.setCustomView(R.layout.custom_tab_item)
            tab.customView!!.findViewById<AppCompatTextView>(R.id.tab_text).text = list[position].nameByLang(language)
            tab.customView!!.findViewById<AppCompatTextView>(R.id.tab_text).setTextColor(operatorColor)
        }.attach()

    }

    /**
     * Uses requireView, so it may only be called while the view exists; onViewCreate calls it
     * before any load result arrives.
     */
    fun showProgress() {
        requireView().findViewById<ProgressBar>(R.id.progressNetworkCategory).show()
    }

    fun hideProgress() {
        requireView().findViewById<ProgressBar>(R.id.progressNetworkCategory).hide()
    }


}
