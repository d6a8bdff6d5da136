package ai.ecma.newuzmobile.ui.adapters

import ai.ecma.newuzmobile.R
import ai.ecma.newuzmobile.ui.base.SuperAdapter
import android.view.View
import android.widget.TextView

/** Rows of item_package: a name, a description and a price (texts gives them); a tap hands the item to onClick. */
class TextAdapter<T : Any>(private val texts: (T) -> List<String?>, private val onClick: (T) -> Unit) :
    SuperAdapter<T>(R.layout.item_package, { a, b -> a == b }, { a, b -> a == b }) {
    override fun bind(t: T, view: View, adapterPosition: Int) {
        val (name, description, price) = texts(t)
        view.findViewById<TextView>(R.id.package_name).text = name
        view.findViewById<TextView>(R.id.package_description).text = description
        view.findViewById<TextView>(R.id.package_price).text = price
        view.findViewById<View>(R.id.package_item).setOnClickListener { onClick(t) }
    }
}
