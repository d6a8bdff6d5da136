/*
 * A base for RecyclerView lists whose rows all inflate one layout. A subclass passes the layout id
 * and two comparison rules, ListAdapter diffs each submitted list with those rules, and each row
 * is handed to bind with its item and its view.
 */
package ai.ecma.newuzmobile.ui.base

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView

/** A list of one item layout, bound by [bind]; the two rules tell DiffUtil which items changed. */
abstract class SuperAdapter<T : Any>(
    private val layoutId: Int,
    sameItem: (T, T) -> Boolean,
    sameContent: (T, T) -> Boolean
) : ListAdapter<T, SuperAdapter.VH>(object : DiffUtil.ItemCallback<T>() {
    override fun areItemsTheSame(oldItem: T, newItem: T) = sameItem(oldItem, newItem)
    override fun areContentsTheSame(oldItem: T, newItem: T) = sameContent(oldItem, newItem)
}) {
    class VH(view: View) : RecyclerView.ViewHolder(view)

    // Inflating against the parent without attaching gives the row the parent's layout params, and
    // RecyclerView attaches the row itself.
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
        VH(LayoutInflater.from(parent.context).inflate(layoutId, parent, false))

    // The holder's adapter position goes to bind along with the item.
    override fun onBindViewHolder(holder: VH, position: Int) =
        bind(getItem(position), holder.itemView, holder.adapterPosition)

    abstract fun bind(t: T, view: View, adapterPosition: Int)
}
