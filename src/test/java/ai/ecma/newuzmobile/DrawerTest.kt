/*
 * Drives the drawer and toolbar of a loaded MainActivity. select fires a drawer item through its
 * menu, latestDialog waits for a dialog to show, and text reads one of the dialog's views. Each
 * test then checks the dialog text or the intent the item started. These come either from the stub
 * server's menu record or from the app's fixed store links. The last test checks that the start
 * reports a token to the stub server.
 */
package ai.ecma.newuzmobile

import ai.ecma.newuzmobile.ui.main.MainActivity
import android.content.Intent
import android.content.pm.ActivityInfo
import android.content.pm.ResolveInfo
import android.net.Uri
import android.view.View
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import com.google.android.material.navigation.NavigationView
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog

/** The drawer's items and the toolbar's icons, fed by the server's menu record, and the token. */
class DrawerTest : AppTest() {
    /**
     * performIdentifierAction runs the item's handler as a tap would, without opening the drawer.
     */
    private fun MainActivity.select(item: Int) =
        view<NavigationView>(R.id.navigationViewMain).menu.performIdentifierAction(item, 0)

    /**
     * Waits because the dialog can show only after data arrives from an IO thread; waitUntil fails
     * after its 500 tries.
     */
    private fun latestDialog(): AlertDialog {
        waitUntil { ShadowDialog.getLatestDialog()?.isShowing == true }
        return ShadowDialog.getLatestDialog() as AlertDialog
    }

    /**
     * The non-null assertion makes a missing view fail the test instead of returning empty text.
     */
    private fun AlertDialog.text(id: Int) = findViewById<TextView>(id)!!.text.toString()

    @Test
    fun theMenuRecordFeedsAboutContactAndTelegram() {
        val activity = loaded()
        // The about text is the menu record's info in the stored language, which is Uzbek by
        // default, as LanguageTest shows.
        activity.select(R.id.navigation_biz_haqimizda)
        latestDialog().apply {
            assertEquals(activity.getString(R.string.biz_haqimizda), text(androidx.appcompat.R.id.alertTitle))
            assertEquals("Ilova O'zbekiston mobil operatorlari haqida ma'lumot beradi.", text(android.R.id.message))
            dismiss()
        }
        activity.select(R.id.navigation_aloqa)
        latestDialog().apply {
            assertEquals("Email:info@example.uz", text(android.R.id.message))
            // The contact dialog's positive button starts a mailto intent built from the record's
            // email.
            getButton(AlertDialog.BUTTON_POSITIVE).performClick()
        }
        idle()
        assertEquals(Uri.parse("mailto:info@example.uz"), shadowOf(activity).nextStartedActivity.data)
        // The toolbar's telegram icon opens the record's bot link.
        activity.view<View>(R.id.telegram).performClick()
        assertEquals(Uri.parse("https://t.me/example_bot"), shadowOf(activity).nextStartedActivity.data)
    }

    @Test
    fun shareRateLanguageAndExit() {
        val activity = loaded()
        val store = "http://play.google.com/store/apps/details?id=ai.ecma.newuzmobile"
        // The toolbar icon and the drawer item must each start a chooser that wraps a text intent
        // holding the store link.
        for (share in listOf({ activity.view<View>(R.id.share).performClick() }, { activity.select(R.id.navigation_ulashish) })) {
            share()
            val chooser = shadowOf(activity).nextStartedActivity
            assertEquals(Intent.ACTION_CHOOSER, chooser.action)
            assertEquals(store, chooser.getParcelableExtra<Intent>(Intent.EXTRA_INTENT)!!.getStringExtra(Intent.EXTRA_TEXT))
        }
        // A store app takes market: links.
        val market = Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=ai.ecma.newuzmobile"))
        // Registers a fake store app that resolves only the market link.
        shadowOf(activity.packageManager).addResolveInfoForIntent(market, ResolveInfo().apply {
            activityInfo = ActivityInfo().apply { packageName = "store"; name = "Store" }
        })
        // With activity checking on, starting an intent that nothing resolves throws, so the rate
        // item must choose the market link that the fake store handles.
        shadowOf(app).checkActivities(true)
        activity.select(R.id.navigation_baxolash)
        assertEquals(market.data, shadowOf(activity).nextStartedActivity.data)

        activity.select(R.id.navigation_til)
        // The language item navigates to languageScreen2, and the exit item finishes the activity.
        assertEquals(R.id.languageScreen2, activity.controller.currentDestination?.id)
        activity.select(R.id.navigation_chiqish)
        assertTrue(activity.isFinishing)
    }

    @Test
    fun rateFallsBackToTheWebLinkWithoutAStoreApp() {
        val activity = loaded()
        shadowOf(app).checkActivities(true)
        // Here only a browser resolves the web link, and no app takes market links, so rating must
        // start the web link instead.
        val web = Intent(Intent.ACTION_VIEW, Uri.parse("http://play.google.com/store/apps/details?id=ai.ecma.newuzmobile"))
        shadowOf(activity.packageManager).addResolveInfoForIntent(web, ResolveInfo().apply {
            activityInfo = ActivityInfo().apply { packageName = "browser"; name = "Browser" }
        })
        activity.select(R.id.navigation_baxolash)
        assertEquals(web.data, shadowOf(activity).nextStartedActivity.data)
    }

    @Test
    fun theStartSendsAToken() {
        loaded()
        // Waits until the stub server has recorded a token, then expects exactly one with this
        // value.
        waitUntil { server.tokens().isNotEmpty() }
        assertEquals(listOf("AGsuy134DJt78gIWikas5a162u3ryweyr8923rkjdfie"), server.tokens())
    }
}
