/*
 * Shows service categories as tabs over a ViewPager2, tinted with a color picked by the current
 * operator id. On view creation it starts the category view model's load and shows a progress bar.
 * When a list arrives, serviceCatList hides the bar, keeps a copy, builds the pager adapter and
 * attaches a TabLayoutMediator that gives each page a custom tab view. A selection listener swaps
 * each tab between white text on a tinted background and operator-colored text on the disabled
 * background. An activity-scoped flag opens a dialog with the selected category's info text.
 */
package ai.ecma.newuzmobile.ui.main.service

import ai.ecma.newuzmobile.R
import ai.ecma.newuzmobile.ui.adapters.ServicePageAdapter
import ai.ecma.newuzmobile.ui.base.BaseScreen
import ai.ecma.newuzmobile.ui.main.MainActivity
import ai.ecma.newuzmobile.ui.main.MainActivityViewModel
import ai.ecma.newuzmobile.util.hide
import ai.ecma.newuzmobile.util.show
import ai.ecma.newuzmobile.viewmodles.ViewModelProvideFactory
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
import uz.ecma.domain.models.ServiceCategory
import uz.ecma.domain.models.enams.Language
import uz.ecma.domain.repository.CurrentOperator

class ServiceCategoryScreen : BaseScreen(R.layout.fragment_service) {

    @Inject
    lateinit var currentOperator: CurrentOperator

    lateinit var servicePagerAdapter: ServicePageAdapter
    @Inject
    lateinit var language: Language
    @Inject
    lateinit var listColor: List<Int>
    private lateinit var mainViewModel: MainActivityViewModel
    /**
     * Set in onViewCreate and reused by the tab listener, the side images and the mediator, so it
     * must be assigned before the first list arrives.
     */
    var operatorColor = 0

    @Inject
    lateinit var provideFactory: ViewModelProvideFactory
    private lateinit var serviceCategoryViewModel: ServiceCategoryViewModel

    lateinit var tabLayout: TabLayout

    /**
     * Latest categories in tab order, read by the info dialog by selected position; empty until
     * the first load.
     */
    private var categoryList: ArrayList<ServiceCategory> = ArrayList()

    override fun onViewCreate(view: View, savedInstanceState: Bundle?) {

        (activity as MainActivity).setToolbarName(R.string.xizmatlar)

        tabLayout = view.findViewById(R.id.tabLayoutInter)

        // Ids are one-based here: operator id 1 takes listColor[0], id 3 takes listColor[2], so
        // the list needs an entry for every operator id in use.
        operatorColor = listColor.get(currentOperator.operator!!.id!! - 1)


        serviceCategoryViewModel =
            ViewModelProvider(this, provideFactory).get(ServiceCategoryViewModel::class.java)
        // The bar stays visible until serviceCatList runs with a delivered list.
        showProgress()

        serviceCategoryViewModel.init()

        serviceCategoryViewModel.serviceCategoryList.observe(viewLifecycleOwner, Observer {
            serviceCatList(it)
        })


        val drawable = ContextCompat.getDrawable(
            requireContext(),
            R.drawable.tab_item_background_enable
        )

        // The tint goes onto this one drawable instance, which onTabSelected then sets on
        // whichever tab becomes selected.
        DrawableCompat.setTint(DrawableCompat.wrap(drawable!!), operatorColor)

        tabLayout.addOnTabSelectedListener(object : TabLayout.OnTabSelectedListener {

            // Custom tab views are set in the mediator, so they exist by the time tabs can be
            // selected.
            override fun onTabSelected(tab: TabLayout.Tab?) {
                tab!!.customView!!.findViewById<AppCompatTextView>(R.id.tab_text)
                    .setTextColor(
                        ContextCompat.getColor(
                            requireContext(),
                            R.color.white
                        )
                    )
                tab.customView!!.findViewById<AppCompatTextView>(R.id.tab_text)
                    .setBackground(
                        drawable
                    )
            }

            // Returns the tab to the same look the mediator gives every new tab, plus the disabled
            // background.
            override fun onTabUnselected(tab: TabLayout.Tab?) {
                tab!!.customView!!.findViewById<AppCompatTextView>(R.id.tab_text)
                    .setTextColor(operatorColor)
                tab.customView!!.findViewById<AppCompatTextView>(R.id.tab_text)
                    .setBackground(
                        ContextCompat.getDrawable(
                            requireContext(),
                            R.drawable.tab_item_background_disable
                        )
                    )

            }

            override fun onTabReselected(tab: TabLayout.Tab?) {

            }

        })

        view.findViewById<AppCompatImageView>(R.id.service_left).setBackgroundColor(operatorColor)
        view.findViewById<AppCompatImageView>(R.id.service_right).setBackgroundColor(operatorColor)

        // Scoped to the activity rather than this fragment, so the infoBtn flag is shared with
        // MainActivity and other screens using the same factory.
        mainViewModel =
            ViewModelProvider(
                requireActivity(),
                provideFactory
            ).get(MainActivityViewModel::class.java)


        mainViewModel.infoBtn.observe(viewLifecycleOwner) {
            if (it) {
                val alertDialog = AlertDialog.Builder(requireContext())
                alertDialog.setTitle("INFO")

                // selectedTabPosition is -1 when there are no tabs, and the dialog has no text
                // until categoryList has arrived, in tab order.
                alertDialog.setMessage(
                    categoryList.getOrNull(tabLayout.selectedTabPosition)?.infoByLang(
                        language
                    )
                )


                alertDialog.setNegativeButton(
                    resources.getString(R.string.orqaga),
                    null
                )

                alertDialog.show()
                mainViewModel.clickInfo(false)

            }
        }

    }

    /**
     * Runs on every list emission and rebuilds the adapter and mediator each time; categoryList is
     * replaced so dialog lookups match the new tab order.
     */
    private fun serviceCatList(list: List<ServiceCategory>) {

        hideProgress()

        categoryList = ArrayList(list)


        servicePagerAdapter = ServicePageAdapter(childFragmentManager, lifecycle, list)
        requireView().findViewById<ViewPager2>(R.id.viewPagerInter).adapter = servicePagerAdapter
        // The mediator calls this lambda once per page; each tab starts with operator-colored
        // text, and selection styling comes only from the listener.
        TabLayoutMediator(
            requireView().findViewById(R.id.tabLayoutInter),
            requireView().findViewById<ViewPager2>(R.id.viewPagerInter)
        ) { tab, position ->

            tab.setCustomView(R.layout.custom_tab_item)
            tab.customView!!.findViewById<AppCompatTextView>(R.id.tab_text).text =
                list[position].nameByLang(
                    language
                )
            tab.customView!!.findViewById<AppCompatTextView>(R.id.tab_text)
                .setTextColor(operatorColor)


        }.attach()

    }


    /**
     * Both helpers look the bar up through requireView, so they work only while the fragment's
     * view exists.
     */
    fun showProgress() {
        requireView().findViewById<ProgressBar>(R.id.progressServiceCategory).show()
    }

    fun hideProgress() {
        requireView().findViewById<ProgressBar>(R.id.progressServiceCategory).hide()
    }

}
