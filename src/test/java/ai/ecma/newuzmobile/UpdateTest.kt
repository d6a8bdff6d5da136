/*
 * Checks that a version change on the server makes the app drop its cached tariffs, once through a
 * push message to AppMessagingService and once by calling UpdateDB directly. Both tests rename a
 * tariff in the served data and use seeTariff, which opens the tariffs tile and waits for a name,
 * to see whether the old or the new name is shown. Each test visits the tariffs before the edit,
 * so the later visit shows whether the first answer was kept.
 */
package ai.ecma.newuzmobile

import ai.ecma.newuzmobile.services.AppMessagingService
import ai.ecma.newuzmobile.services.UpdateDB
import ai.ecma.newuzmobile.ui.main.MainActivity
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.google.firebase.messaging.RemoteMessage
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Test
import org.robolectric.Robolectric

class UpdateTest : AppTest() {
    private fun View.texts(id: Int): List<String> = when {
        this.id == id && this is TextView -> listOf(text.toString())
        this is ViewGroup -> (0 until childCount).flatMap { getChildAt(it).texts(id) }
        else -> emptyList()
    }

    /** Opens the tariffs, waits for [name] among them and goes home. */
    private fun MainActivity.seeTariff(name: String) {
        view<View>(R.id.tariff_view).performClick()
        waitUntil { name in window.decorView.texts(R.id.tariff_name) }
        view<View>(R.id.btn_home).performClick()
        // Waits for the home destination so the next tile click is made from home.
        waitUntil { controller.currentDestination!!.id == R.id.navigation_home }
    }

    private fun started() = launch().get().also { a -> waitUntil { a.currentOperator.operator != null } }

    @Test
    fun aPushWithANewVersionRefreshesTheCachedTariffs() {
        val activity = started()
        activity.seeTariff("Mobi 25")
        editData("\"version\": 1", "\"version\": 2")
        editData("Mobi 25", "Mobi 26")
        var loads = 0
        // observeForever is called with the value already held, if there is one, and with each new
        // one, so the wait for two counts the load the push sets off.
        activity.mainActivityViewModel.operators.observeForever { loads++ }
        // setupService creates the service under Robolectric; the message carries update_table in
        // its data, and the next visit must show the new name.
        Robolectric.setupService(AppMessagingService::class.java)
            .onMessageReceived(RemoteMessage.Builder("x").addData("update_table", "true").build())
        waitUntil { loads == 2 }
        activity.seeTariff("Mobi 26")
    }

    @Test
    fun theSameVersionClearsNothing() = runBlocking {
        val activity = started()
        var changes = 0
        val update = UpdateDB(activity.interactor).apply {
            setListener(object : UpdateDB.EditOperatorInfoListener {
                override fun onChange() { changes++ }
            })
        }
        update.updateVersion()
        activity.seeTariff("Mobi 25")
        editData("Mobi 25", "Mobi 26")
        // changes must end at 1 over both calls, and Mobi 25 still shows though the served name is
        // now Mobi 26, so the repeat with an unchanged version cleared nothing.
        update.updateVersion()
        assertEquals(1, changes)
        activity.seeTariff("Mobi 25")
    }
}
