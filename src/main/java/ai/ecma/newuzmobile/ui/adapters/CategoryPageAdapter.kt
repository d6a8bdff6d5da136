/*
 * Feeds ViewPager2 one fragment per category. FragmentStateAdapter asks for the count and for each
 * position's page, and the page lambda builds that page from its category. The three subclasses
 * fix the lambda to a PackagePage of one kind for the category's id.
 */
package ai.ecma.newuzmobile.ui.adapters

import ai.ecma.newuzmobile.ui.main.PackagePage
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.Lifecycle
import androidx.viewpager2.adapter.FragmentStateAdapter
import uz.ecma.domain.models.Category

/** One page per category, each made by [page] for its own category. */
open class CategoryPageAdapter(
    fragmentManager: FragmentManager,
    lifecycle: Lifecycle,
    private val list: List<Category>,
    private val page: (Category) -> Fragment
) : FragmentStateAdapter(fragmentManager, lifecycle) {
    override fun getItemCount() = list.size
    /**
     * ViewPager2 calls this whenever it needs a page, so each call must return a new fragment, as
     * the lambdas here do.
     */
    override fun createFragment(position: Int) = page(list[position])
}

/**
 * it.id!! throws if a category has no id. The same holds for the SMS and service adapters.
 */
class InternetPageAdapter(fragmentManager: FragmentManager, lifecycle: Lifecycle, list: List<Category>) :
    CategoryPageAdapter(fragmentManager, lifecycle, list, { PackagePage.newInstance(PackagePage.NETWORK, it.id!!) })

class SmsPageAdapter(fragmentManager: FragmentManager, lifecycle: Lifecycle, list: List<Category>) :
    CategoryPageAdapter(fragmentManager, lifecycle, list, { PackagePage.newInstance(PackagePage.SMS, it.id!!) })

class ServicePageAdapter(fragmentManager: FragmentManager, lifecycle: Lifecycle, list: List<Category>) :
    CategoryPageAdapter(fragmentManager, lifecycle, list, { PackagePage.newInstance(PackagePage.SERVICE, it.id!!) })
