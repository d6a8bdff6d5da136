/*
 * Drives the app under Robolectric to check the news tile's two tabs, an offer's dialog and link,
 * the account tile's contacts, and the ads repository's cache. Most tests start with started(),
 * click home tiles, then poll with waitUntil until the texts gathered from the window's view tree
 * match, since the lists fill in after the clicks. The texts helpers walk the whole decor view
 * rather than one list, so any view with the id on screen counts. openOffers is shared by the
 * offer tests and needs the home screen already up.
 */
package ai.ecma.newuzmobile

import ai.ecma.newuzmobile.ui.main.ListInfo
import ai.ecma.newuzmobile.ui.main.MainActivity
import android.content.DialogInterface
import android.content.Intent
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import com.google.android.material.tabs.TabLayout
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Test
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowDialog
import uz.ecma.domain.models.Ads

/**
 * A 1000dp tall screen leaves room for every row of these short lists, and texts() can read only
 * rows that are laid out as views.
 */
@Config(qualifiers = "h1000dp")
class NewsTest : AppTest() {
    /**
     * Launches MainActivity and polls until the current operator is set, so clicks on home tiles
     * act on a loaded operator; also hands the activity back.
     */
    private fun started() = launch().get().also { a -> waitUntil { a.currentOperator.operator != null } }

    /** The texts of the views with this id, in the order they are laid out. */
    private fun View.texts(id: Int): List<String> = when {
        this.id == id && this is TextView -> listOf(text.toString())
        // Depth-first over the children in index order; a view with a matching id that is neither
        // a TextView nor a group adds nothing.
        this is ViewGroup -> (0 until childCount).flatMap { getChildAt(it).texts(id) }
        else -> emptyList()
    }

    private fun MainActivity.texts(id: Int) = window.decorView.texts(id)

    private fun MainActivity.openOffers() {
        view<View>(R.id.news).performClick()
        // Waits for both tabs first: getTabAt(1) gives null before the second tab exists, and the
        // !! would then throw.
        waitUntil { view<TabLayout>(R.id.tabLayoutInter).tabCount == 2 }
        view<TabLayout>(R.id.tabLayoutInter).getTabAt(1)!!.select()
    }

    @Test
    fun newsIconShowsTheOperatorsNewsAndOffers() {
        val activity = started()
        activity.view<View>(R.id.news).performClick()
        // The first tab lists its items under package_name, while the offers on tab 1 use name.
        waitUntil { activity.texts(R.id.package_name) == listOf("Yangi 5G tarmog'i", "Yangi tariflar") }
        activity.view<TabLayout>(R.id.tabLayoutInter).getTabAt(1)!!.select()
        waitUntil { activity.texts(R.id.name) == listOf("Ikki barobar internet", "Bepul daqiqalar") }
    }

    @Test
    fun anOfferShowsItsDialogAndBatafsilOpensItsUrl() {
        val activity = started()
        activity.openOffers()
        waitUntil { activity.texts(R.id.name).size == 2 }
        // findViewById returns the first card in the tree, which the checks below show is the
        // first offer.
        activity.findViewById<View>(R.id.card).performClick()
        val dialog = ShadowDialog.getLatestDialog() as AlertDialog
        assertEquals("Ikki barobar internet", dialog.findViewById<TextView>(androidx.appcompat.R.id.alertTitle)!!.text.toString())
        assertEquals("Paketlarda 2x trafik", dialog.findViewById<TextView>(android.R.id.message)!!.text.toString())
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        // Runs the work the button click posted to the main looper before the started intent is
        // read.
        shadowOf(Looper.getMainLooper()).idle()
        val intent = shadowOf(activity).nextStartedActivity
        assertEquals(Intent.ACTION_VIEW, intent.action)
        assertEquals("https://mobi.uz/aksiya/1", intent.data.toString())
    }

    @Test
    fun offersAreAskedOfTheServerEachTime() {
        val activity = started()
        activity.openOffers()
        waitUntil { activity.texts(R.id.name).size == 2 }
        editData("Bepul daqiqalar", "Bepul SMS")
        activity.view<View>(R.id.btn_home).performClick()
        activity.openOffers()
        // The new second name must appear after going home and back, so the offers are loaded
        // again rather than kept from the first visit.
        waitUntil { activity.texts(R.id.name) == listOf("Ikki barobar internet", "Bepul SMS") }
    }

    @Test
    fun accountTileListsTheContacts() {
        val activity = started()
        activity.view<View>(R.id.account).performClick()
        waitUntil { activity.texts(R.id.package_name) == listOf("Qo'llab-quvvatlash", "Reklama bo'limi", "Dasturchi") }
        // The numbers are read after the names have matched and must follow the same row order.
        assertEquals(listOf("+998901234567", "+998901234568", "+998901234569"), activity.texts(R.id.package_description))
    }

    @Test
    fun adsComeFromTheCacheOnceSaved() = runBlocking {
        // Calls the repository straight from the app's component, without the UI; runBlocking runs
        // the suspend calls on the test thread.
        val ads = app.component.adsRepo.get()
        var got = listOf<Ads>()
        ads.getListByOperator(1, ListInfo { got = it })
        assertEquals(listOf("https://mobi.uz", "https://mobi.uz/tariffs"), got.map { it.url })
        editData("https://mobi.uz/tariffs", "https://mobi.uz/new")
        ads.getListByOperator(1, ListInfo { got = it })
        // got is set by the callback, so it must run before getListByOperator returns; the
        // unchanged URLs show the second call ignored the edited server data.
        assertEquals(listOf("https://mobi.uz", "https://mobi.uz/tariffs"), got.map { it.url })
    }
}
