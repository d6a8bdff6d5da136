package ai.ecma.newuzmobile.ui.base

import android.os.Bundle
import dagger.android.support.DaggerAppCompatActivity

/** Injected through the app's injector before onCreated; shows the given layout. */
abstract class BaseActivity(private val layoutId: Int) : DaggerAppCompatActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        beforeContent()
        setContentView(layoutId)
        onCreated(savedInstanceState)
    }

    /** Runs once injected, before the layout (and the screens in it) inflate. */
    open fun beforeContent() {}

    abstract fun onCreated(savedInstanceState: Bundle?)
}
