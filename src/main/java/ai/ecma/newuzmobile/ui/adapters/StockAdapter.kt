/*
 * Shows a list of Aksiya promotions as cards. Each row gets its localized name and description,
 * its date, a shared banner image and the item's own picture. Tapping a card opens a dialog. The
 * dialog's positive button opens the item's url in an external viewer. All rows read the
 * constructor fields, so context, imageUrl, language and data act as shared state for every bind.
 */
package ai.ecma.newuzmobile.ui.adapters

import ai.ecma.newuzmobile.R
import android.content.Context
import android.content.Intent
import android.graphics.drawable.Drawable
import android.net.Uri
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.cardview.widget.CardView
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import uz.ecma.domain.models.Aksiya
import uz.ecma.domain.models.enams.Language

/**
 * data must be non-null before the RecyclerView asks for the count or binds a row, because both
 * dereference it with !!.
 */
class StockAdapter(var context: Context, var imageUrl: String?, var language: Language, var data: List<Aksiya>?, var image : Drawable) :
    RecyclerView.Adapter<StockAdapter.ViewHolder>() {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val view: View =
            LayoutInflater.from(parent.context).inflate(R.layout.item_stock, parent, false)
        return ViewHolder(view)
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val item = data!![position]
        // Each !! here means a row whose localized name, url or localized description is null
        // throws while binding instead of showing blanks.
        val name = item.nameByLang(language)!!
        val url = item.url!!
        val description = item.descriptionByLang(language)!!

        holder.name.text = name
        holder.description.text = description
        holder.time.text = item.date

        // The same imageUrl is loaded into every row's img view, with the constructor's drawable
        // shown until it arrives. Only the second image differs per item.
        Glide.with(context).load("http://media.example/$imageUrl").placeholder(image).into(holder.img)
        Glide.with(context).load("http://media.example/" + item.image).placeholder(ContextCompat.getDrawable(context, R.drawable.placeholder)).into(holder.image)
        // The listener captures this bind's name, description and url, so the dialog always
        // reflects the item the holder was last bound to.
        holder.card.setOnClickListener {
            val builder = AlertDialog.Builder(holder.card.context)
            builder.setTitle(name)
            builder.setMessage(description)
            builder.setNegativeButton(holder.card.context.resources.getString(R.string.orqaga), null)
            // The positive button fires an ACTION_VIEW intent with the parsed url, leaving the
            // choice of app to the system.
            builder.setPositiveButton(holder.card.context.resources.getString(R.string.batafsil)) { _, _ ->
                val intent = Intent(Intent.ACTION_VIEW)
                intent.data = Uri.parse(url)
                holder.card.context.startActivity(intent)
            }
            builder.show()
        }
    }

    override fun getItemCount(): Int {
        return data!!.size
    }

    class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        var name: TextView = itemView.findViewById(R.id.name)
        var description: TextView = itemView.findViewById(R.id.description)
        val card: CardView = itemView.findViewById(R.id.card)
        var time: TextView = itemView.findViewById(R.id.time)
        val img : ImageView = itemView.findViewById(R.id.img)
        val image : ImageView = itemView.findViewById(R.id.image)
    }
}
