package ai.ecma.newuzmobile

import ai.ecma.newuzmobile.di.AppComponent
import android.app.Application
import com.google.firebase.FirebaseApp
import dagger.android.AndroidInjector
import dagger.android.HasAndroidInjector

/** Creates the object graph and serves its injector to the activity and the screens. */
class App : Application(), HasAndroidInjector {
    lateinit var component: AppComponent

    override fun onCreate() {
        super.onCreate()
        // The server is a setting, read at the first call: the "server.url" system property, else the
        // server_url string.
        component = AppComponent(this) { System.getProperty("server.url") ?: getString(R.string.server_url) }
        if (FirebaseApp.getApps(this).isEmpty()) FirebaseApp.initializeApp(this)
    }

    override fun androidInjector(): AndroidInjector<Any> = component.androidInjector
}
