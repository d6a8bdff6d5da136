package ai.ecma.newuzmobile

import ai.ecma.newuzmobile.ui.main.MainActivity
import android.Manifest
import android.os.Looper
import android.view.View
import android.widget.TextView
import androidx.test.core.app.ApplicationProvider
import com.google.firebase.FirebaseApp
import java.nio.file.Files
import java.nio.file.Path
import java.nio.file.Paths
import java.nio.file.StandardCopyOption
import org.junit.After
import org.junit.Assert.fail
import org.junit.Before
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import stubs.StubServer

/** Runs the app under Robolectric against the stub server, serving a copy of stubs/data.json. */
@RunWith(RobolectricTestRunner::class)
abstract class AppTest {
    lateinit var server: StubServer
    lateinit var data: Path
    val app: App get() = ApplicationProvider.getApplicationContext()

    @Before
    fun startServer() {
        data = Files.createTempFile("data", ".json")
        Files.copy(Paths.get("stubs/data.json"), data, StandardCopyOption.REPLACE_EXISTING)
        server = StubServer.start(0, data)
        System.setProperty("server.url", server.baseUrl())
        FirebaseApp.getApps(app).forEach { it.delete() }
        FirebaseApp.initializeApp(app)
        shadowOf(app).grantPermissions(Manifest.permission.READ_PHONE_STATE, Manifest.permission.CALL_PHONE)
    }

    @After
    fun stopServer() = server.stop()

    fun launch(): ActivityController<MainActivity> = Robolectric.buildActivity(MainActivity::class.java).setup()

    /** The activity of [controller] (a new launch by default), once its home screen shows the first operator. */
    fun loaded(controller: ActivityController<MainActivity> = launch()): MainActivity = controller.get().also {
        waitUntil { it.view<TextView>(R.id.site_operator).text.toString() == "mobi.uz" }
    }

    fun idle() = shadowOf(Looper.getMainLooper()).idle()

    /** Lets the main looper run until [done] holds (the data comes on IO threads). */
    fun waitUntil(done: () -> Boolean) {
        repeat(500) {
            idle()
            if (runCatching(done).getOrDefault(false)) return
            Thread.sleep(20)
        }
        fail("timed out")
    }

    /** Replaces [old] by [new] in the served data file. */
    fun editData(old: String, new: String) =
        Files.writeString(data, Files.readString(data).replace(old, new))

    fun editData(old: Regex, new: String) = Files.writeString(data, Files.readString(data).replace(old, new))

    fun <T : View> MainActivity.view(id: Int): T = findViewById(id)

    fun MainActivity.navigationHeader(): View =
        view<com.google.android.material.navigation.NavigationView>(R.id.navigationViewMain).getHeaderView(0)
}
