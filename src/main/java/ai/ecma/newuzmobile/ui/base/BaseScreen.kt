/*
 * DaggerFragment inflates the layout passed to its constructor. Subclasses receive the created
 * view in onViewCreate, after the base onViewCreated has run.
 */
package ai.ecma.newuzmobile.ui.base

import android.os.Bundle
import android.view.View
import dagger.android.support.DaggerFragment

/** A screen injected on attach, showing the given layout. */
abstract class BaseScreen(layoutId: Int) : DaggerFragment(layoutId) {
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        onViewCreate(view, savedInstanceState)
    }

    abstract fun onViewCreate(view: View, savedInstanceState: Bundle?)
}
