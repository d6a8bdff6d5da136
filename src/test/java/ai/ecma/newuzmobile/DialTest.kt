/*
 * Checks how the app dials the current operator's codes under Robolectric. sims fills the shadow
 * SubscriptionManager with one active SIM per carrier name, started waits until the activity has
 * an operator, and tap clicks a view and returns the intent it started. The tests cover a call
 * routed through the operator's SIM slot, a plain call when there is no SIM data, a toast when the
 * operator's SIM is missing, SimCards' own lookups, and the USSD screen's list.
 */
package ai.ecma.newuzmobile

import ai.ecma.newuzmobile.ui.main.MainActivity
import android.content.Intent
import android.telephony.SubscriptionManager
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowSubscriptionManager.SubscriptionInfoBuilder
import org.robolectric.shadows.ShadowToast
import uz.ecma.data.local.SimCards

class DialTest : AppTest() {
    /**
     * The slot index is the argument's position, counted from zero, and subscription ids start at
     * 1. For example, sims("Beeline", "UMS") puts Beeline in slot 0 with id 1, and UMS in slot 1
     * with id 2.
     */
    private fun sims(vararg carriers: String) =
        shadowOf(app.getSystemService(SubscriptionManager::class.java)).setActiveSubscriptionInfos(
            *carriers.mapIndexed { slot, name ->
                SubscriptionInfoBuilder.newBuilder().setId(slot + 1).setSimSlotIndex(slot).setCarrierName(name)
                    .buildSubscriptionInfo()
            }.toTypedArray())

    /**
     * Waits on currentOperator rather than on screen text, because the dial buttons need an
     * operator.
     */
    private fun started() = launch().get().also { a -> waitUntil { a.currentOperator.operator != null } }

    /**
     * Returns null when the click started no activity, as in the toast case.
     */
    private fun MainActivity.tap(id: Int): Intent? {
        view<android.view.View>(id).performClick()
        return shadowOf(this).nextStartedActivity
    }

    @Test
    fun trafficAndBalanceDialThroughTheOperatorsSlot() {
        sims("Beeline", "UMS")
        val activity = started()
        val traffic = activity.tap(R.id.traffic)!!
        assertEquals(Intent.ACTION_CALL, traffic.action)
        assertEquals("tel:*100*2%23", traffic.data.toString())
        // The stub's operator is UMS, the second SIM, so the slot extra is 1; the code's # reaches
        // the tel URI as %23.
        assertEquals(1, traffic.getIntExtra("com.android.phone.extra.slot", -1))
        val balance = activity.tap(R.id.balance)!!
        assertEquals("tel:*100%23", balance.data.toString())
        assertEquals(1, balance.getIntExtra("com.android.phone.extra.slot", -1))
    }

    @Test
    fun withoutSimInformationAPlainCall() {
        val call = started().tap(R.id.traffic)!!
        assertEquals("tel:*100*2%23", call.data.toString())
        // With no subscriptions set, the intent has no slot extra at all, not a default slot.
        assertFalse(call.hasExtra("com.android.phone.extra.slot"))
    }

    @Test
    fun noSimOfTheOperatorShowsAToast() {
        sims("Beeline")
        // With only a Beeline SIM, balance starts nothing and a toast names the missing operator
        // instead.
        assertEquals(null, started().tap(R.id.balance))
        assertEquals("Sizning telefoningizda UMS (Mobiuz) sim kartasi mavjud emas", ShadowToast.getTextOfLatestToast())
    }

    @Test
    fun simCardsKnowTheOperatorsAndSlots() {
        sims("Beeline", "UMS")
        val cards = SimCards(app)
        // The lookups take "UMS (Mobiuz)" although the carrier was set as "UMS", so SimCards does
        // not match names by plain equality.
        assertTrue(cards.isHave("UMS (Mobiuz)") && cards.isHave("Beeline"))
        assertFalse(cards.isHave("Ucell"))
        // The slots follow sims' argument order: UMS is 1 and Beeline is 0.
        assertEquals(1, cards.getSlotNumber("UMS (Mobiuz)"))
        assertEquals(0, cards.getSlotNumber("Beeline"))
    }

    /**
     * The tall-screen qualifier gives the RecyclerView room to lay out all four rows, because
     * childCount counts only the rows that are laid out.
     */
    @Test
    @Config(qualifiers = "h1000dp")
    fun ussdScreenListsTheOperatorsCodesAndATapDials() {
        val activity = started()
        activity.view<android.view.View>(R.id.ussd_view).performClick()
        waitUntil { activity.view<RecyclerView>(R.id.list).childCount == 4 }
        val list = activity.view<RecyclerView>(R.id.list)
        // Each row shows its code in package_description; the third row, *150#, is the one tapped
        // below.
        val codes = (0 until 4).map { list.getChildAt(it).findViewById<TextView>(R.id.package_description).text.toString() }
        assertEquals(listOf("*100#", "*100*2#", "*150#", "*111#"), codes)
        list.getChildAt(2).findViewById<android.view.View>(R.id.package_item).performClick()
        assertEquals("tel:*150%23", shadowOf(activity).nextStartedActivity.data.toString())
    }
}
