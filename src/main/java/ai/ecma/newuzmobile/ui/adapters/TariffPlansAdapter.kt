/*
 * Renders Tariff rows on top of SuperAdapter, which receives the item layout and two comparison
 * lambdas. Items count as the same entry when their ids match, and as unchanged when they are
 * equal. Each bind fills the name, description and image, tints the name and divider with the
 * constructor color, and routes card taps to listener.
 */
package ai.ecma.newuzmobile.ui.adapters

import ai.ecma.newuzmobile.R
import ai.ecma.newuzmobile.ui.base.SuperAdapter
import android.content.Context
import android.view.View
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.cardview.widget.CardView
import com.bumptech.glide.Glide
import uz.ecma.domain.models.Tariff
import uz.ecma.domain.models.enams.Language

class TariffPlansAdapter(
    private val context: Context,
    private val color: Int,
    private val language: Language,
    var listener: (Tariff) -> Unit

) : SuperAdapter<Tariff>(
    R.layout.item_tariff_plans,
    { oldItem, newItem -> oldItem.id == newItem.id },
    { oldItem, newItem -> oldItem == newItem }
) {
    // descriptionByLang must return non-null for every tariff, or binding throws. Views are looked
    // up on each bind, not cached.
    override fun bind(t: Tariff, view: View, adapterPosition: Int) {
        view.apply {
            findViewById<AppCompatTextView>(R.id.tariff_name).text = t.nameByLang(language)
            findViewById<AppCompatTextView>(R.id.tariff_info).text = t.descriptionByLang(language)!!
            Glide.with(context).load("http://media.example/" + t.image)
                .into(findViewById<AppCompatImageView>(R.id.tariff_image))
            // The one color value drives both the name text and the line's background, so they
            // always match.
            findViewById<AppCompatTextView>(R.id.tariff_name).setTextColor(color)
            findViewById<AppCompatImageView>(R.id.line).setBackgroundColor(color)
            // The click reports the tariff bound at that moment; listener is a var, and a
            // replacement is picked up on the next bind.
            findViewById<CardView>(R.id.tariff_item).setOnClickListener {
                listener(t)
            }
        }
    }
}
