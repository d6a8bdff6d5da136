/*
 * Shows SMS categories as swipeable tabs tinted with the current operator's color, and lets the
 * user run the operator's SMS USSD code or read the info for the open category. onViewCreate picks
 * the color, shows the progress bar and subscribes to categories from SmsCategoryViewModel. When
 * they arrive, smsCatList hides the progress bar, stores the list, builds the pager adapter and
 * attaches the tabs. An activity-scoped infoBtn flag opens a dialog for the selected tab's
 * category, then clears itself; the dialog and the tabs both read categoryList by position.
 */
package ai.ecma.newuzmobile.ui.main.sms

import ai.ecma.newuzmobile.R
import ai.ecma.newuzmobile.ui.adapters.SmsPageAdapter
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
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.viewpager2.widget.ViewPager2

import com.google.android.material.tabs.TabLayout
import com.google.android.material.tabs.TabLayoutMediator

import javax.inject.Inject

import uz.ecma.domain.models.SmsCategory
import uz.ecma.domain.models.enams.Language
import uz.ecma.domain.repository.CurrentOperator

class SmsCategoryScreen : BaseScreen(R.layout.fragment_sms_category) {

    @Inject
    lateinit var provideFactory: ViewModelProvideFactory

    @Inject
    lateinit var currentOperator: CurrentOperator

    @Inject
    lateinit var listColor: List<@JvmSuppressWildcards Int>

    @Inject
    lateinit var language: Language

    private lateinit var smsViewModel: SmsCategoryViewModel

    private lateinit var mainViewModel: MainActivityViewModel

    private lateinit var tabLayout: TabLayout

    private var categoryList=ArrayList<SmsCategory>()

    /**
     * Set once at the start of onViewCreate, before any tab, button or listener reads it, so every
     * one of them gets the same operator color.
     */
    var operatorColor = 0

    private lateinit var smsPagerAdapter: SmsPageAdapter
    override fun onViewCreate(view: View, savedInstanceState: Bundle?) {
        (activity as MainActivity).setToolbarName(R.string.sms_to_plamlar)

        // Operator ids start at 1, the color list at 0
        operatorColor = currentOperator.operator?.id?.let {
            listColor[it - 1]
        }!!

        tabLayout = view.findViewById(R.id.tabLayoutInter)

        // The bar stays visible until the first category list reaches smsCatList, which hides it.
        showProgress()

        smsViewModel = ViewModelProvider(this, provideFactory)
            .get(SmsCategoryViewModel::class.java)
        // Runs on every emission; each one replaces categoryList and rebuilds the adapter and
        // tabs.
        smsViewModel.getSmsCategories().observe(viewLifecycleOwner, Observer {
            smsCatList(it)
        })

        // Background of the selected tab, tinted with the operator color
        val selectedBackground = ContextCompat.getDrawable(requireContext() ,R.drawable.tab_item_background_enable)!!

        // A single tinted drawable instance is handed to whichever tab becomes selected.
        DrawableCompat.setTint(DrawableCompat.wrap(selectedBackground),operatorColor)


        tabLayout.addOnTabSelectedListener(object :TabLayout.OnTabSelectedListener{
            // Restores the unselected look: operator-colored text on the disable background.
            override fun onTabUnselected(tab: TabLayout.Tab) {

                tab.customView!!.findViewById<AppCompatTextView>(R.id.tab_text).apply {
                    setTextColor(operatorColor)

                    background= ContextCompat.getDrawable(requireContext() ,R.drawable.tab_item_background_disable)
                }
            }

            override fun onTabSelected(tab: TabLayout.Tab) {
                tab.customView!!.findViewById<AppCompatTextView>(R.id.tab_text).apply {
                    setTextColor(ContextCompat.getColor(requireContext(), R.color.white))

                    background= selectedBackground
                }
            }

            override fun onTabReselected(tab: TabLayout.Tab) {

            }
        })


        view.findViewById<AppCompatImageView>(R.id.sms_left)
            .setBackgroundColor(operatorColor)

        view.findViewById<AppCompatImageView>(R.id.sms_right)
            .setBackgroundColor(operatorColor)

        // A rounded rectangle filled with the operator color; the radius is in pixels.
        val buttonBackground = GradientDrawable()
        buttonBackground.setColor(operatorColor)
        buttonBackground.cornerRadius = 10f

        requireView().findViewById<AppCompatTextView>(R.id.check_sms_btn)
            .apply {
                background = buttonBackground
            }

        requireView().findViewById<AppCompatTextView>(R.id.check_sms_btn)
            .setOnClickListener {
                // Passes the current operator's smsUssd to RunUssd.call on each click.
                RunUssd.call(
                    requireContext(),
                    currentOperator.operator!!.smsUssd
                )
            }

        // Scoped to the activity rather than this screen, so infoBtn is the same instance the
        // activity and its other screens see.
        mainViewModel = ViewModelProvider(requireActivity(), provideFactory)
            .get(MainActivityViewModel::class.java)

        mainViewModel.infoBtn.observe(viewLifecycleOwner, object:Observer<Boolean>{
            override fun onChanged(isShowingInfo: Boolean) {
                if (isShowingInfo){
                    val builder = AlertDialog.Builder(requireContext())
                    builder.setTitle("INFO")

                    // Tabs are built from the same list in the same order, so the selected tab
                    // position indexes the matching category; before any tab it is -1, with no text.
                    builder.setMessage(categoryList.getOrNull(tabLayout.selectedTabPosition)?.infoByLang(language))
                    builder.setNegativeButton(resources.getString(R.string.orqaga),null)
                    builder.show()

                    // Clearing the flag keeps the dialog from reopening when LiveData redelivers
                    // the last value, for example after the view is recreated.
                    mainViewModel.clickInfo(false)
                }
            }
        })
    }



    private fun smsCatList(categories: List<SmsCategory>) {
        hideProgress()
        // Copies the list so the info dialog can look up a category by tab position after the tabs
        // are built.
        categoryList=ArrayList<SmsCategory>(categories)

        smsPagerAdapter =
            SmsPageAdapter(childFragmentManager, this.lifecycle,categories)

        requireView().findViewById<ViewPager2>(R.id.viewPagerInter).apply {
            adapter = smsPagerAdapter
        }


        // For each adapter page the mediator inflates a custom tab view; position p shows
        // categories[p] in the chosen language, so the third tab shows the third category's name.
        TabLayoutMediator(
            requireView().findViewById<TabLayout>(R.id.tabLayoutInter),
            requireView().findViewById<ViewPager2>(R.id.viewPagerInter)
        ) { tab, position ->
            tab.setCustomView(R.layout.custom_tab_item)

            tab.customView!!.findViewById<AppCompatTextView>(R.id.tab_text)
                .text = categories[position].nameByLang(language)

            // New tabs start in the unselected style; the selection listener switches them to
            // white text on the tinted background.
            tab.customView!!.findViewById<AppCompatTextView>(R.id.tab_text)
                .setTextColor(operatorColor)


        }.attach()
    }

    /**
     * Needs the view to exist, so it can only be called between view creation and destruction.
     */
    fun showProgress() {
        requireView().findViewById<ProgressBar>(R.id.progressSmsCategory).show()
    }

    fun hideProgress() {
        requireView().findViewById<ProgressBar>(R.id.progressSmsCategory).hide()
    }
}
