/*
 * Launches MainActivity against the stub server in both failing and normal states and checks the
 * frame shared by every screen. Some tests stop the server or empty the served operator list
 * before launch to reach the error dialog. The rest start from loaded() and move through tiles,
 * the home button and the navigation controller. They check the toolbar colour, the visibility of
 * toolbar items and bars, the screen kept across recreation, and the permission request.
 */
package ai.ecma.newuzmobile

import android.Manifest
import android.content.pm.PackageManager
import android.graphics.drawable.ColorDrawable
import android.view.View
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.widget.Toolbar
import androidx.core.content.ContextCompat
import com.google.android.material.tabs.TabLayout
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Test
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog

/** The start's error path and the activity's frame: toolbar, bottom bar, home button, permissions. */
class FrameTest : AppTest() {
    @Test
    fun serverDownOnAFreshInstallEndsInTheErrorDialog() {
        // Stopping the server before launch leaves no server and nothing cached, so the operator
        // load fails.
        server.stop()
        val activity = launch().get()
        waitUntil { ShadowDialog.getLatestDialog()?.isShowing == true }
        val dialog = ShadowDialog.getLatestDialog() as AlertDialog
        assertEquals("Xatolik", dialog.findViewById<TextView>(androidx.appcompat.R.id.alertTitle)!!.text.toString())
        // Confirming the error dialog finishes the activity; waitUntil allows the finish to come
        // after the click.
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick()
        waitUntil { activity.isFinishing }
    }

    @Test
    fun theBottomBarWithTheErrorDialogCancelled() {
        server.stop()
        val activity = launch().get()
        waitUntil { ShadowDialog.getLatestDialog()?.isShowing == true }
        // Cancelling instead of confirming keeps the activity in use with no operator loaded.
        ShadowDialog.getLatestDialog().cancel()
        // with no operator there is nothing to dial
        activity.view<View>(R.id.traffic).performClick()
        activity.view<View>(R.id.balance).performClick()
        assertNull(shadowOf(activity).nextStartedActivity)
        // The account button works without data and opens the contact screen.
        activity.view<View>(R.id.account).performClick()
        assertEquals(R.id.contactScreen, activity.controller.currentDestination?.id)
    }

    @Test
    fun aRecreatedActivityComesBackOnTheOpenScreen() {
        val controller = launch()
        loaded(controller).view<View>(R.id.internet_view).performClick()
        idle()
        // recreate() rebuilds the activity, which must return to internetScreen and load its two
        // tabs again.
        val activity = controller.recreate().get()
        assertEquals(R.id.internetScreen, activity.controller.currentDestination?.id)
        waitUntil { activity.view<TabLayout>(R.id.tabLayoutInter).tabCount == 2 }
    }

    @Test
    fun anEmptyOperatorListEndsInTheErrorDialog() {
        // The non-greedy regex replaces everything from the operator key up to the first newline
        // followed by two spaces and ], so it relies on the layout of stubs/data.json. An empty
        // list must lead to the same dialog as a stopped server.
        editData(Regex("\"operator\": \\[.*?\\n  ]", RegexOption.DOT_MATCHES_ALL), "\"operator\": []")
        launch()
        waitUntil { ShadowDialog.getLatestDialog()?.isShowing == true }
    }

    @Test
    fun toolbarTakesTheOperatorsColourOffHomeAndTheHomeButtonReturns() {
        val activity = loaded()
        val toolbar = activity.view<Toolbar>(R.id.toolbar)
        activity.view<View>(R.id.tariff_view).performClick()
        waitUntil { activity.controller.currentDestination?.id == R.id.tariffCategoryScreen }
        // Away from home, the toolbar takes the ums colour, hides menu_list and the info item, and
        // shows a navigation icon.
        assertEquals(ContextCompat.getColor(activity, R.color.ums), (toolbar.background as ColorDrawable).color)
        assertEquals(View.GONE, activity.view<View>(R.id.menu_list).visibility)
        assertNotNull(toolbar.navigationIcon)
        assertFalse(toolbar.menu.findItem(R.id.info_menu).isVisible)

        // btn_home returns to navigation_home and makes menu_list visible again.
        activity.view<View>(R.id.btn_home).performClick()
        assertEquals(R.id.navigation_home, activity.controller.currentDestination?.id)
        assertEquals(View.VISIBLE, activity.view<View>(R.id.menu_list).visibility)
    }

    @Test
    fun eachScreenShowsItsToolbarItems() {
        val activity = loaded()
        val menu = activity.view<Toolbar>(R.id.toolbar).menu
        // Of these five tiles, only the USSD screen hides info_menu, and none of them shows
        // share_tariff.
        for ((tile, info) in listOf(R.id.internet_view to true, R.id.sms_view to true, R.id.xizmatlar_view to true,
            R.id.daqiqa_view to true, R.id.ussd_view to false)) {
            // Waits for the home tiles to come back after each return home.
            waitUntil { activity.findViewById<View>(tile) != null }
            activity.view<View>(tile).performClick()
            waitUntil { activity.controller.currentDestination?.id != R.id.navigation_home }
            assertEquals(info, menu.findItem(R.id.info_menu).isVisible)
            assertFalse(menu.findItem(R.id.share_tariff).isVisible)
            activity.view<View>(R.id.btn_home).performClick()
        }
        // The language screen hides the toolbar, the bottom bar and the home button.
        activity.controller.navigate(R.id.languageScreen2)
        for (id in listOf(R.id.toolbar, R.id.bottom_view, R.id.btn_home))
            assertEquals(View.GONE, activity.view<View>(id).visibility)
    }

    @Test
    fun theAppAsksForThePermissionsAndReloadsTheOperatorsWhenGranted() {
        val permissions = arrayOf(Manifest.permission.READ_PHONE_STATE, Manifest.permission.CALL_PHONE)
        // Denies both permissions after AppTest granted them, so the activity must ask for both.
        shadowOf(app).denyPermissions(*permissions)
        val activity = loaded()
        assertEquals(permissions.toList(), shadowOf(activity).lastRequestedPermission.requestedPermissions.toList())
        var loads = 0
        // If operators already holds the loaded list, the new observer receives it at once, so
        // loads reaches 2 only after the reload that the grant triggers.
        activity.mainActivityViewModel.operators.observeForever { loads++ }
        // Delivers a grant of both permissions under request code 1.
        activity.onRequestPermissionsResult(1, permissions, intArrayOf(PackageManager.PERMISSION_GRANTED, PackageManager.PERMISSION_GRANTED))
        waitUntil { loads == 2 }
    }
}
