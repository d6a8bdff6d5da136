/*
 * Shows one tariff's details from navigation arguments: its image, title, description, a dial
 * button for its USSD code, and a list of other tariffs fetched by price. reload fills the views
 * and stores the current tariff's values in three fields. The activity-scoped info and share
 * observers read those fields when their flags turn true. Clicking a tariff in the list calls
 * reload again with that tariff, so the screen switches in place without navigating, and each
 * reload builds a new adapter and moves the tariff observer onto it.
 */
package ai.ecma.newuzmobile.ui.main.tariff_item

import ai.ecma.newuzmobile.R
import ai.ecma.newuzmobile.ui.adapters.TariffPlansAdapter
import ai.ecma.newuzmobile.ui.base.BaseScreen
import ai.ecma.newuzmobile.ui.main.MainActivity
import ai.ecma.newuzmobile.ui.main.MainActivityViewModel
import ai.ecma.newuzmobile.ui.main.filter_tariff.TariffResultViewModel
import ai.ecma.newuzmobile.util.RunUssd
import ai.ecma.newuzmobile.viewmodles.ViewModelProvideFactory

import android.content.Intent
import android.graphics.drawable.GradientDrawable
import android.os.Bundle
import android.view.View
import android.widget.Button
import android.widget.ImageView
import android.widget.TextView

import androidx.appcompat.app.AlertDialog
import androidx.core.os.bundleOf
import androidx.core.widget.NestedScrollView
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.bumptech.glide.Glide

import javax.inject.Inject

import uz.ecma.domain.models.enams.Language
import uz.ecma.domain.repository.CurrentOperator

class TariffItemScreen : BaseScreen(R.layout.fragment_tarif_item) {
    @Inject
    lateinit var providerFactory: ViewModelProvideFactory

    @Inject
    lateinit var language: Language

    @Inject
    lateinit var currentOperator: CurrentOperator

    /**
     * Operator palette; onViewCreate picks the entry at the current operator's id minus one.
     */
    @Inject
    lateinit var listColor: List<Int>

    lateinit var tariffPlansViewModel: TariffResultViewModel

    private lateinit var imageView: ImageView
    private lateinit var descView: TextView
    private lateinit var titleTv: TextView
    private lateinit var btn: Button
    private lateinit var sameTariffList: RecyclerView
    private lateinit var scrollView: NestedScrollView
    /**
     * Set by reload for the shown tariff and read by the info and share observers; they stay empty
     * until reload first runs.
     */
    var batafsilMain = ""
    var telMain = ""
    var titleMain = ""


    /**
     * Scoped to the activity, so its info and share flags are shared with MainActivity rather than
     * owned by this fragment.
     */
    lateinit var mainActivityViewModel: MainActivityViewModel

    override fun onViewCreate(view: View, savedInstanceState: Bundle?) {
        (activity as MainActivity).setToolbarName(R.string.tarif_rejalari)
        tariffPlansViewModel =
            ViewModelProvider(this, providerFactory).get(TariffResultViewModel::class.java)
        imageView = view.findViewById(R.id.img)
        descView = view.findViewById(R.id.desc)
        titleTv = view.findViewById(R.id.title)
        btn = view.findViewById(R.id.btn)
        sameTariffList = view.findViewById(R.id.same_tariff_list)
        scrollView = view.findViewById(R.id.scroll_view)

        // The arguments must hold id, img, desc, batafsil, title, tel and price; a missing bundle
        // or missing string fails at the !! calls here or in the reload call below.
        val tariffId = arguments!!.getInt("id")
        val img = arguments!!.getString("img")
        val desc = arguments!!.getString("desc")
        val batafsil = arguments!!.getString("batafsil")
        val title = arguments!!.getString("title")
        val tel = arguments!!.getString("tel")
        // Operator id 1 selects listColor[0] and id 2 selects listColor[1]; the operator and its
        // id must be non-null, and the id must lie in 1..listColor.size.
        val color = listColor[currentOperator.operator!!.id!! - 1]
        val price = arguments!!.getInt("price")
        mainActivityViewModel =
            ViewModelProvider(requireActivity(), providerFactory).get(
                MainActivityViewModel::class.java
            )


        // The flag is set back to false after the dialog shows, so a replayed true value, such as
        // after the view is recreated, does not open the dialog again.
        mainActivityViewModel.infoBtn.observe(viewLifecycleOwner, {
            if (it != null && it) {
                val builder: AlertDialog.Builder = AlertDialog.Builder(requireContext())
                builder.setTitle("INFO")
                builder.setMessage(batafsilMain)

                builder.setNegativeButton(resources.getString(R.string.orqaga), null)
                builder.show()
                mainActivityViewModel.clickInfo(false)
            }
        })

        mainActivityViewModel.shareTariff.observe(viewLifecycleOwner, {
            if (it != null && it) {
                val intent = Intent(Intent.ACTION_SEND)
                intent.type = "text/plain"
                // The subject is the USSD code, and the body joins the operator name, code, title
                // and a store link, all from whatever tariff reload last showed.
                intent.putExtra(Intent.EXTRA_SUBJECT, "${telMain}\n")
                intent.putExtra(
                    Intent.EXTRA_TEXT,
                    "${currentOperator.operator!!.name} - ${telMain}\n" +
                            titleMain +
                            "\n\nhttps://play.google.com/store/apps/details?id=ai.ecma.newuzmobile"
                )
                requireContext().startActivity(
                    Intent.createChooser(
                        intent,
                        telMain
                    )
                )
                // Reset like the info flag, so the chooser opens once per share request.
                mainActivityViewModel.clickShare(false)
            }
        })

        view.findViewById<Button>(R.id.filter_btn).setOnClickListener {
            // The operator color is passed on to the filter screen.
            findNavController().navigate(R.id.filterTariffScreen, bundleOf("color" to color))
        }

        reload(
            img!!, desc!!, batafsil!!, title!!, tel!!, color, price, tariffId
        )
    }

    /**
     * Runs once from onViewCreate and again each time a tariff in the similar list is clicked,
     * replacing everything the screen shows.
     */
    private fun reload(
        img: String,
        desc: String,
        batafsil: String,
        title: String,
        tel: String,
        color: Int,
        price: Int,
        id: Int,
    ) {
        batafsilMain = batafsil
        telMain = tel
        titleMain = title
        // The matching tariffs come back through tariffPlansViewModel.tariff, which the observer
        // set up at the end of this method feeds to the list.
        tariffPlansViewModel.getPriceSameTariff(price, id)
        // "-" means the tariff has no USSD code to dial
        btn.visibility = if (tel == "-") View.GONE else View.VISIBLE
        Glide
            .with(requireContext())
            .load("http://tariff-images.example/${img}")
            .placeholder(R.drawable.placeholder)
            .into(imageView)
        descView.text = desc
        titleTv.text = title
        titleTv.setTextColor(color)
        val shape = GradientDrawable()
        shape.setColor(color)
        shape.cornerRadius = 10f
        btn.background = shape
        btn.setOnClickListener {
            RunUssd.call(requireContext(), tel)
        }
        val plansAdapter =
            TariffPlansAdapter(requireContext(), color, language) {
                // Keeps the screen's color but swaps every other value for the clicked tariff's; a
                // null in any of those fields fails at its !!.
                reload(
                    it.image!!,
                    it.descriptionByLang(language)!!,
                    it.batafsilByLang(language)!!,
                    it.nameByLang(language)!!,
                    it.ussdCode!!,
                    color,
                    it.price!!,
                    it.id!!
                )
                // Scrolls back to the top so the new details are in view.
                scrollView.scrollTo(0, 0)
            }
        sameTariffList.layoutManager =
            LinearLayoutManager(
                context
            )
        sameTariffList.adapter = plansAdapter
        // Only the newest adapter takes the lists.
        tariffPlansViewModel.tariff.removeObservers(viewLifecycleOwner)
        // LiveData hands its current value to a newly active observer, so the new adapter shows
        // the previous list until a new value is posted.
        tariffPlansViewModel.tariff.observe(viewLifecycleOwner, {
            plansAdapter.submitList(it)
        })

    }


}
