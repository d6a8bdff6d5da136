/*
 * Shows a loaded list in a RecyclerView. The fragment-scoped ListViewModel runs the subclass's
 * load and publishes the result, and the subclass's adapter receives it through submitList. The
 * progress bar hides on either a list or an error.
 */
package ai.ecma.newuzmobile.ui.base

import ai.ecma.newuzmobile.R
import ai.ecma.newuzmobile.ui.main.ListViewModel
import ai.ecma.newuzmobile.util.hide
import android.os.Bundle
import android.view.View
import android.widget.ProgressBar
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import uz.ecma.domain.datasoruce.child.DataInfo

/** A screen (or a tab's page) of fragment_list: one list, loaded by [load], with the progress shown until it comes. */
abstract class ListScreen<T> : BaseScreen(R.layout.fragment_list) {
    abstract suspend fun load(info: DataInfo<List<T>>)
    abstract fun adapter(): ListAdapter<T, *>

    override fun onViewCreate(view: View, savedInstanceState: Bundle?) {
        val model = ViewModelProvider(this).get(ListViewModel::class.java)
        val adapter = adapter()
        val progress = view.findViewById<ProgressBar>(R.id.progress)
        view.findViewById<RecyclerView>(R.id.list).apply {
            layoutManager = LinearLayoutManager(context)
            this.adapter = adapter
        }
        // The view model emits an untyped list, so a wrong element type shows up only when the
        // adapter binds an item.
        model.list.observe(viewLifecycleOwner) {
            progress.hide()
            @Suppress("UNCHECKED_CAST")
            adapter.submitList(it as List<T>)
        }
        model.error.observe(viewLifecycleOwner) { progress.hide() }
        // Runs on every view creation, so returning to the screen loads the list again.
        model.load<T> { load(it) }
    }
}
