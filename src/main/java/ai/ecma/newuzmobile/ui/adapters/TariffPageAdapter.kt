/*
 * Feeds a ViewPager2 with one TariffPlansScreen page per TariffCategory. The page count tracks the
 * list size, and each page receives its category's id.
 */
package ai.ecma.newuzmobile.ui.adapters

import ai.ecma.newuzmobile.ui.main.tariff.list.TariffPlansScreen
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.Lifecycle
import androidx.viewpager2.adapter.FragmentStateAdapter
import uz.ecma.domain.models.TariffCategory

class TariffPageAdapter(
    private val childFragmentManager: FragmentManager,
    lifecycle: Lifecycle,
    private val list: List<TariffCategory>
) : FragmentStateAdapter(childFragmentManager, lifecycle) {

    override fun getItemCount() = list.size

    override fun createFragment(position: Int): Fragment {
        // A category with a null id throws here when its page is first created.
        return TariffPlansScreen.newInstance(list[position].id!!)
    }
}
