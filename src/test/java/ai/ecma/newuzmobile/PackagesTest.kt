/*
 * Checks each home tile that opens a tabbed screen of packages, clicking it and polling until the
 * tab labels and page lists match. Pages are found through the nav host's shown fragment and its
 * children tagged "f" plus position, the tags ViewPager2's FragmentStateAdapter gives when item
 * ids equal positions. checkTile carries the shared path: list both tabs, open the info dialog,
 * tap a package, optionally the check button, and read each dial from the next started intent. The
 * last two tests edit the served data before loading to reach error, empty and no-category cases.
 */
package ai.ecma.newuzmobile

import ai.ecma.newuzmobile.ui.main.MainActivity
import android.content.Intent
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.tabs.TabLayout
import org.junit.Assert.assertEquals
import org.junit.Test
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import uz.ecma.data.local.preference.LocalStorage
import uz.ecma.domain.models.enams.Language

/** The internet, SMS, service and minute tiles: operator 1's categories as tabs, each with its own packages. */
class PackagesTest : AppTest() {
    /**
     * Labels come from each tab's custom view; a tab without one makes the !! throw.
     */
    private fun MainActivity.tabNames() = view<TabLayout>(R.id.tabLayoutInter).let { t ->
        (0 until t.tabCount).map { t.getTabAt(it)!!.customView!!.findViewById<TextView>(R.id.tab_text).text.toString() }
    }

    /**
     * fragments[0] is taken as the screen shown in the nav host; its child fragment manager holds
     * the pages.
     */
    private fun MainActivity.pageScreen(position: Int) = supportFragmentManager
        .findFragmentById(R.id.nav_host_fragment)!!.childFragmentManager.fragments[0]
        .childFragmentManager.findFragmentByTag("f$position")!!

    private fun MainActivity.page(position: Int): RecyclerView = pageScreen(position).requireView().findViewById(R.id.list)

    /** The page has started, so its progress has been shown, and the progress is gone again. */
    private fun MainActivity.pageDone(position: Int) =
        pageScreen(position).let { it.isResumed && it.requireView().findViewById<View>(R.id.progress).visibility == View.GONE }

    /**
     * Only rows laid out as child views are read, so a list longer than the page would come back
     * cut short.
     */
    private fun RecyclerView.names() =
        (0 until childCount).map { getChildAt(it).findViewById<TextView>(R.id.package_name).text.toString() }

    /**
     * Robolectric's nextStartedActivity removes the intent it returns, so each call reads the next
     * one; with none started it is null and this throws.
     */
    private fun dialed(activity: MainActivity): String =
        shadowOf(activity).nextStartedActivity.also { assertEquals(Intent.ACTION_CALL, it.action) }.data.toString()

    /** Opens [tile], checks both tabs' lists, the second tab's info, a package's call and the check button's. */
    private fun checkTile(tile: Int, tabs: List<String>, first: List<String>, second: List<String>, info: String,
        dial: String, check: Pair<Int, String>? = null) {
        val activity = loaded()
        activity.view<View>(tile).performClick()
        // Polled as one condition, so the wait ends only once the labels and the first page both
        // match.
        waitUntil { activity.tabNames() == tabs && activity.page(0).names() == first }
        activity.view<TabLayout>(R.id.tabLayoutInter).getTabAt(1)!!.select()
        waitUntil { activity.page(1).names() == second }
        // Tab 1 is now selected, and the dialog is expected to hold that tab's info text.
        shadowOf(activity).clickMenuItem(R.id.info_menu)
        waitUntil { ShadowDialog.getLatestDialog()?.isShowing == true }
        assertEquals(info, ShadowDialog.getLatestDialog().findViewById<TextView>(android.R.id.message).text.toString())
        activity.page(1).getChildAt(0).findViewById<View>(R.id.package_item).performClick()
        // The dial arrives URI-encoded, with # as %23.
        assertEquals("tel:$dial", dialed(activity))
        // Only the internet and SMS tiles pass a check button here.
        if (check != null) {
            activity.view<View>(check.first).performClick()
            assertEquals("tel:${check.second}", dialed(activity))
        }
    }

    @Test
    fun internetInRussian() {
        // Stored before loaded(), so the screens are built with Russian texts.
        LocalStorage(app).language = Language.RUS
        checkTile(R.id.internet_view, listOf("Суточные", "Месячные"), listOf("1 ГБ", "3 ГБ"), listOf("10 ГБ", "20 ГБ"),
            "Действуют 30 дней", "*171*2*1%23", R.id.check_internet_btn to "*100*2%23")
    }

    @Test
    fun sms() = checkTile(R.id.sms_view, listOf("Kunlik", "Oylik"), listOf("50 SMS", "100 SMS"), listOf("500 SMS"),
        "Bir oylik SMS", "*111*3*3%23", R.id.check_sms_btn to "*100*3%23")

    @Test
    fun services() = checkTile(R.id.xizmatlar_view, listOf("Ko'ngilochar", "Foydali"), listOf("Kuy"),
        listOf("Kim qo'ng'iroq qildi", "Ishonchli to'lov"), "Har kuni kerakli xizmatlar", "*555*2%23")

    @Test
    fun minutes() = checkTile(R.id.daqiqa_view, listOf("Tarmoq ichida", "Barcha tarmoqlar"),
        listOf("100 daqiqa", "300 daqiqa"), listOf("500 daqiqa"), "O'zbekiston bo'ylab", "*111*4*3%23")

    @Test
    fun minutePagesStopTheirProgressOnAnErrorOrNoPackages() {
        // Renaming the key leaves the server with no minute list; page 0 must still end with its
        // progress hidden.
        editData("\"daqiqa\": [", "\"gone\": [")
        val activity = loaded()
        activity.view<View>(R.id.daqiqa_view).performClick()
        waitUntil { activity.pageDone(0) }
        // the packages are back, with none left in the second category
        editData("\"gone\": [", "\"daqiqa\": [")
        // Moves the category-2 package whose price starts with 15000 into category 1.
        editData("\"category\": 2, \"price\": \"15000", "\"category\": 1, \"price\": \"15000")
        activity.view<TabLayout>(R.id.tabLayoutInter).getTabAt(1)!!.select()
        waitUntil { activity.pageDone(1) }
        assertEquals(listOf<String>(), activity.page(1).names())
    }

    @Test
    fun infoWithNoTabsShowsNoText() {
        // $1 keeps each key's name after the new prefix, so none of the four category lists is
        // found under its old key and every tile opens without tabs.
        editData(Regex("\"(networkCategory|smsCategory|serviceCategory|daqiqaCategory)\":"), "\"no$1\":")
        val activity = loaded()
        for (tile in listOf(R.id.internet_view, R.id.sms_view, R.id.xizmatlar_view, R.id.daqiqa_view)) {
            activity.view<View>(tile).performClick()
            idle()
            shadowOf(activity).clickMenuItem(R.id.info_menu)
            waitUntil { ShadowDialog.getLatestDialog()?.isShowing == true }
            assertEquals("", ShadowDialog.getLatestDialog().findViewById<TextView>(android.R.id.message).text.toString())
            // Dismissed so the next tile's wait on isShowing does not pass at once on this dialog.
            ShadowDialog.getLatestDialog().dismiss()
            // Back to home, where the next tile can be clicked.
            activity.view<View>(R.id.btn_home).performClick()
            idle()
        }
    }
}
