/*
 * Lists search-result tariffs, each tagged with an operator badge. Binding writes the localized
 * name and description, then matches the tariff's operator against the five operators to pick a
 * badge and an index. A row tap sends the tariff and that index to listener. Each holder stores
 * the index it last chose.
 */
package ai.ecma.newuzmobile.ui.adapters

import ai.ecma.newuzmobile.R
import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.appcompat.widget.LinearLayoutCompat
import androidx.recyclerview.widget.RecyclerView
import uz.ecma.domain.models.Operator
import uz.ecma.domain.models.Tariff
import uz.ecma.domain.models.enams.Language

class TariffResultAdapter(
    var language: Language,
    var context: Context,
    var list: ArrayList<Tariff>,
    var operators: ArrayList<Operator>,
    var listener: (Tariff, Int) -> Unit,
) : RecyclerView.Adapter<TariffResultAdapter.VH>() {

    class VH(itemView: View) : RecyclerView.ViewHolder(itemView) {
        private val name = itemView.findViewById<AppCompatTextView>(R.id.tariff_name)
        private val description = itemView.findViewById<AppCompatTextView>(R.id.tariff_description)
        private val image = itemView.findViewById<AppCompatImageView>(R.id.operator_image)
        private val view = itemView.findViewById<LinearLayoutCompat>(R.id.full_item_view)
        /**
         * Starts at 0 and keeps its value across rebinds of this holder. Bind overwrites it only
         * when one of the operator branches matches.
         */
        private var operatorPosition = 0

        fun bind(
            language: Language,
            data: Tariff,
            operators: ArrayList<Operator>,
            listener: (Tariff, Int) -> Unit
        ) {
            name.text = data.nameByLang(language)
            description.text = data.descriptionByLang(language)!!

            // Operator badge is chosen only when the full list of five operators is known
            if (operators.size == 5 && data.operator!! == operators[0].id) {
                image.setBackgroundResource(R.drawable.result_mobiuz_background)
                image.setImageResource(R.drawable.ums)
                operatorPosition = 0
            } else if (operators.size == 5 && data.operator == operators[1].id) {
                image.setBackgroundResource(R.drawable.result_uzmobile_background)
                image.setImageResource(R.drawable.uzmobile)
                operatorPosition = 1
            } else if (operators.size == 5 && data.operator == operators[2].id) {
                image.setBackgroundResource(R.drawable.result_ucell_background)
                image.setImageResource(R.drawable.ucell)
                operatorPosition = 2
            } else if (operators.size == 5 && data.operator == operators[3].id) {
                image.setBackgroundResource(R.drawable.result_beeline_background)
                image.setImageResource(R.drawable.beeline)
                operatorPosition = 3
            } else if (operators.size == 5 && data.operator == operators[4].id) {
                image.setBackgroundResource(R.drawable.result_perfectum_background)
                image.setImageResource(R.drawable.perfectum)
                operatorPosition = 4
            }

            // The listener receives the operator index, so callers can resolve it back into the
            // operators list.
            view.setOnClickListener {
                listener(data, operatorPosition)
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): VH {
        // Inflates with the adapter's context rather than the parent's, attaching to parent only
        // for layout params.
        return VH(
            LayoutInflater.from(context).inflate(R.layout.item_tariff_result, parent, false)
        )
    }

    override fun getItemCount() = list.size

    override fun onBindViewHolder(holder: VH, position: Int) {
        // Passes the adapter's current fields on each bind, so a reassigned list, operators or
        // listener shows up in rows as they are next bound.
        holder.bind(language, list[position], operators, listener)
    }
}
