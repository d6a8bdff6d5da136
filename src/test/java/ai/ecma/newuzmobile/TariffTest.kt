/*
 * Drives the tariffs tile, the tariff screen it opens and the filter screen through clicks and
 * synthetic touches, polling with waitUntil for lists and titles. openTariff gives a shared start:
 * load, open the tile, wait for the listed tabs, and tap a tariff until its title shows. The
 * filter test moves RangeSeekBar thumbs with drag() at pixels computed by x(), and the last test
 * checks the thumb rules on a bar laid out by hand, reading values from its listener.
 */
package ai.ecma.newuzmobile

import ai.ecma.newuzmobile.ui.main.MainActivity
import ai.ecma.newuzmobile.util.range_seekbar.OnRangeChangedListener
import ai.ecma.newuzmobile.util.range_seekbar.RangeSeekBar
import android.content.Intent
import android.graphics.drawable.ColorDrawable
import android.view.MotionEvent
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.tabs.TabLayout
import org.junit.Assert.assertEquals
import org.junit.Test
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowDialog

/** The tariffs tile, the tariff screen, the filter and its result list. */
class TariffTest : AppTest() {
    private fun RecyclerView.names() =
        (0 until childCount).map { getChildAt(it).findViewById<TextView>(R.id.tariff_name).text.toString() }

    /**
     * Used for the filter's result rows, which take the click on the row itself.
     */
    private fun RecyclerView.tap(position: Int) = getChildAt(position).performClick()

    /** Taps the tariff at [position] of a plans list (its row's tariff_item takes the click). */
    private fun RecyclerView.tapPlan(position: Int) =
        getChildAt(position).findViewById<View>(R.id.tariff_item).performClick()

    /**
     * The nav host's shown fragment, then its pager child tagged "f" plus position, then that
     * page's list.
     */
    private fun MainActivity.page(position: Int): RecyclerView = supportFragmentManager
        .findFragmentById(R.id.nav_host_fragment)!!.childFragmentManager.fragments[0]
        .childFragmentManager.findFragmentByTag("f$position")!!.requireView().findViewById(R.id.list)

    private fun MainActivity.title() = view<TextView>(R.id.title).text.toString()

    /** Opens the tariffs tile and taps [position] on the first tab, or on the second after selecting it. */
    private fun openTariff(tab: Int, position: Int, title: String): MainActivity {
        val activity = loaded()
        activity.view<View>(R.id.tariff_view).performClick()
        // Tab 0 must show all three tariffs before any tap.
        waitUntil { activity.page(0).names() == listOf("Mobi 25", "Mobi 35", "Mobi Max") }
        if (tab == 1) {
            activity.view<TabLayout>(R.id.tabLayoutInter).getTabAt(1)!!.select()
            waitUntil { activity.page(1).names() == listOf("Onlayn 45", "Onlayn 80") }
        }
        activity.page(tab).tapPlan(position)
        waitUntil { activity.title() == title }
        return activity
    }

    @Test
    fun tabsListTheirOwnTariffsAndNoButtonForDash() {
        // Onlayn 80 has no dial button; its same-price list offers Zo'r 80, which has one, and
        // Zo'r 80's list offers Onlayn 80 back.
        val activity = openTariff(1, 1, "Onlayn 80")
        val btn = activity.view<View>(R.id.btn)
        assertEquals(View.GONE, btn.visibility)
        val same = activity.view<RecyclerView>(R.id.same_tariff_list)
        waitUntil { same.names() == listOf("Zo'r 80") }
        same.tapPlan(0)
        waitUntil { activity.title() == "Zo'r 80" && same.names() == listOf("Onlayn 80") }
        assertEquals(View.VISIBLE, btn.visibility)
        btn.performClick()
        // # arrives as %23 in the tel: URI.
        assertEquals("tel:*111*6*2%23", shadowOf(activity).nextStartedActivity.data.toString())
        same.tapPlan(0)
        waitUntil { activity.title() == "Onlayn 80" }
        assertEquals(View.GONE, btn.visibility)
    }

    @Test
    fun tariffScreenDialsReloadsInPlaceAndShares() {
        val activity = openTariff(0, 1, "Mobi 35")
        activity.view<View>(R.id.btn).performClick()
        assertEquals("tel:*111*1*2%23", shadowOf(activity).nextStartedActivity.data.toString())
        val same = activity.view<RecyclerView>(R.id.same_tariff_list)
        // The other 35000 tariffs, with the shown Mobi 35 left out.
        waitUntil { same.names() == listOf("Ucell 35", "Street 35") }
        same.tapPlan(0)
        // After the tap the list swaps: the newly shown tariff drops out and Mobi 35 comes in.
        waitUntil { activity.title() == "Ucell 35" && same.names() == listOf("Mobi 35", "Street 35") }
        shadowOf(activity).clickMenuItem(R.id.info_menu)
        waitUntil { ShadowDialog.getLatestDialog()?.isShowing == true }
        // The dialog shows the code with a plain #, unlike the tel: URIs.
        assertEquals("Oylik to'lov 35000 so'm. Ulanish: *111*3*1#",
            ShadowDialog.getLatestDialog().findViewById<TextView>(android.R.id.message).text.toString())
        shadowOf(activity).clickMenuItem(R.id.share_tariff)
        // ACTION_CHOOSER wraps the share intent in EXTRA_INTENT, whose text is read below.
        val chooser = shadowOf(activity).nextStartedActivity
        assertEquals(Intent.ACTION_CHOOSER, chooser.action)
        // Operator name, a dash and the shown tariff's code, then the tariff name, a blank line
        // and the store link.
        assertEquals("UMS (Mobiuz) - *111*3*1#\nUcell 35\n\nhttps://play.google.com/store/apps/details?id=ai.ecma.newuzmobile",
            chooser.getParcelableExtra<Intent>(Intent.EXTRA_INTENT)!!.getStringExtra(Intent.EXTRA_TEXT))
    }

    private fun RangeSeekBar.drag(fromX: Float, toX: Float) =
        listOf(MotionEvent.ACTION_DOWN to fromX, MotionEvent.ACTION_MOVE to toX, MotionEvent.ACTION_UP to toX).forEach {
            // MotionEvent.obtain takes down time, event time, action, x, y and meta state; y is
            // the bar's middle.
            dispatchTouchEvent(MotionEvent.obtain(0, 0, it.first, it.second, height / 2f, 0))
        }

    /** x of [progress] on a bar whose thumbs have a 10px radius (mdpi). */
    private fun RangeSeekBar.x(progress: Float) = 10 + (width - 20) * (progress - min) / (max - min)

    @Test
    @Config(qualifiers = "h1000dp")
    fun filterListsTheTariffsInsideTheRanges() {
        val activity = openTariff(0, 1, "Mobi 35")
        activity.view<View>(R.id.filter_btn).performClick()
        waitUntil { activity.findViewById<View>(R.id.choose_btn) != null }
        // The background must be a ColorDrawable in the ums color; any other drawable type fails
        // the cast.
        assertEquals(ContextCompat.getColor(app, R.color.ums),
            (activity.view<View>(R.id.choose_btn).background as ColorDrawable).color)
        val price = activity.view<RangeSeekBar>(R.id.range_seek_price)
        // Moves the left thumb from the bar's lowest value to 30000; the right thumb is not
        // touched.
        price.drag(price.x(0f), price.x(30000f))
        assertEquals("30000 dan 50000 so'm gacha", activity.view<TextView>(R.id.subscription_fee).text.toString())
        activity.view<View>(R.id.choose_btn).performClick()
        // A lambda, so each use looks the list up again in the current view tree.
        val list = { activity.view<RecyclerView>(R.id.result_list) }
        waitUntil { list().childCount > 0 }
        // Results come grouped by operator rather than by price, and include the shown Mobi 35.
        assertEquals(listOf("Mobi 35", "Onlayn 45", "Ucell 35", "Ucell Net 50", "Street 35"), list().names())
        assertEquals(listOf(R.drawable.ums, R.drawable.ums, R.drawable.ucell, R.drawable.ucell, R.drawable.uzmobile),
            (0 until 5).map { shadowOf(list().getChildAt(it).findViewById<ImageView>(R.id.operator_image).drawable).createdFromResId })
        // Taps the third result, Ucell 35; its same-price list must match the one reached from the
        // tariff list.
        list().tap(2)
        waitUntil { activity.title() == "Ucell 35" &&
            activity.view<RecyclerView>(R.id.same_tariff_list).names() == listOf("Mobi 35", "Street 35") }
        activity.view<View>(R.id.filter_btn).performClick()
        waitUntil { activity.findViewById<View>(R.id.choose_btn) != null }
        val internet = activity.view<RangeSeekBar>(R.id.range_seek_internet)
        // Drags from the value 10 to pixel 0, left of where the track starts at 10px, so the thumb
        // goes to the lowest value.
        internet.drag(internet.x(10f), 0f)
        assertEquals("0 GB gacha", activity.view<TextView>(R.id.internet_fee).text.toString())
        activity.view<View>(R.id.choose_btn).performClick()
        // With no match there are no rows to wait for, so the wait is on the adapter being set,
        // and the count is read from it.
        waitUntil { list().adapter != null }
        assertEquals(0, list().adapter!!.itemCount)
    }

    @Test
    fun leftThumbNeverPassesTheRight() {
        val bar = RangeSeekBar(app).apply { layout(0, 0, 220, 48) } // 0..100, a progress unit is 2px
        // Each listener call appends its pair, and the checks read only the last one after each
        // drag.
        val seen = mutableListOf<Pair<Float, Float>>()
        bar.setOnRangeChangedListener(object : OnRangeChangedListener {
            override fun onRangeChanged(view: RangeSeekBar, leftValue: Float, rightValue: Float, isFromUser: Boolean) {
                seen += leftValue to rightValue
            }
            override fun onStartTrackingTouch(view: RangeSeekBar?, isLeft: Boolean) {}
            override fun onStopTrackingTouch(view: RangeSeekBar?, isLeft: Boolean) {}
        })
        // On this bar x(50f) = 10 + 200 * 50 / 100 = 110; dragging the left thumb there from 0
        // leaves the right one at 100.
        bar.drag(bar.x(0f), bar.x(50f))
        assertEquals(50f to 100f, seen.last())
        bar.drag(bar.x(100f), bar.x(25f)) // the right thumb stops at the left one
        assertEquals(50f to 50f, seen.last())
        bar.drag(bar.x(50f), bar.x(75f)) // together: the left one is taken and stops at the right one
        assertEquals(50f to 50f, seen.last())
        // setProgress puts both thumbs on one value without a touch, so the next drag tests which
        // thumb is taken at that end.
        bar.setProgress(100f, 100f)
        bar.drag(bar.x(100f), bar.x(75f)) // together at the right end: the left one moves
        assertEquals(75f to 100f, seen.last())
        bar.setProgress(0f, 0f)
        bar.drag(bar.x(0f), bar.x(25f)) // together at the left end: the right one moves
        assertEquals(0f to 25f, seen.last())
    }
}
