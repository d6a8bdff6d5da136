/*
 * Shows the tariffs that match price, minute, SMS and internet ranges passed in the fragment
 * arguments, and opens a tariff's detail screen when one is clicked. onViewCreate reads the eight
 * bounds and asks TariffResultViewModel to filter by them. It then waits for the operator list,
 * and only after that observes the tariff list, building a new TariffResultAdapter for the
 * RecyclerView on each emission. A click packs the tariff's fields into a Bundle and navigates to
 * tariffItemScreen. provideFactory must be injected before onViewCreate runs, while the other
 * injected fields are read when an adapter is built or a tariff is clicked.
 */
package ai.ecma.newuzmobile.ui.main.filter_tariff

import ai.ecma.newuzmobile.R
import ai.ecma.newuzmobile.ui.adapters.TariffResultAdapter
import ai.ecma.newuzmobile.ui.base.BaseScreen
import ai.ecma.newuzmobile.ui.main.MainActivity
import ai.ecma.newuzmobile.viewmodles.ViewModelProvideFactory
import android.os.Bundle
import android.view.View
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import javax.inject.Inject
import uz.ecma.domain.models.Operator
import uz.ecma.domain.models.Tariff
import uz.ecma.domain.models.enams.Language
import uz.ecma.domain.repository.CurrentOperator

class TariffResultScreen : BaseScreen(R.layout.tariff_result_fragment) {

    private lateinit var tariffResultViewModel: TariffResultViewModel

    override fun onViewCreate(view: View, savedInstanceState: Bundle?) {
        (activity as MainActivity).setToolbarName(
            R.string.tariff_result
        )
        tariffResultViewModel =
            ViewModelProvider(this, provideFactory).get(TariffResultViewModel::class.java)
        // getInt returns 0 for a missing key, so an absent bound becomes 0; arguments must be
        // non-null or this line throws.
        val priceStart = arguments!!.getInt("price_start")
        val priceEnd = arguments!!.getInt("price_end")
        val minStart = arguments!!.getInt("min_start")
        val minEnd = arguments!!.getInt("min_end")
        val smsStart = arguments!!.getInt("sms_start")
        val smsEnd = arguments!!.getInt("sms_end")
        val internetStart = arguments!!.getInt("internet_start")
        val internetEnd = arguments!!.getInt("internet_end")
        tariffResultViewModel.getFilterTariff(
            priceStart, priceEnd, minStart,
            minEnd, smsStart, smsEnd, internetStart, internetEnd
        )
        tariffResultViewModel.operators.observe(viewLifecycleOwner, {
            operators = ArrayList(it)
            // Registered inside the operators observer, so the tariff list is shown only once
            // operators are known and can be handed to the adapter.
            tariffResultViewModel.tariff.observe(viewLifecycleOwner, { list ->
                adapter = TariffResultAdapter(
                    language,
                    requireContext(), list as ArrayList<Tariff>, operators
                ) { tariff, _ ->
                    val bundle = Bundle().apply {
                        // id and price are unwrapped with !!, so a tariff lacking either throws on
                        // click.
                        putInt("id", tariff.id!!)
                        putString("img", tariff.image)
                        putString("desc", tariff.descriptionByLang(language))
                        putString("title", tariff.nameByLang(language))
                        putString("batafsil", tariff.batafsilByLang(language))
                        putString("tel", tariff.ussdCode)
                        putInt("price", tariff.price!!)
                        // The color is chosen by the current operator's id minus one: id 1 uses
                        // listColor[0] and id 2 uses listColor[1]. An id larger than listColor's
                        // size throws IndexOutOfBoundsException.
                        putInt("color", listColor[currentOperator.operator!!.id!! - 1])
                    }
                    findNavController().navigate(R.id.tariffItemScreen, bundle)
                }
                view.findViewById<RecyclerView>(R.id.result_list).apply {
                    layoutManager = LinearLayoutManager(this@TariffResultScreen.context)
                    // The this@TariffResultScreen label is needed because, inside apply, adapter
                    // and context would otherwise resolve to the RecyclerView's own properties.
                    adapter = this@TariffResultScreen.adapter
                }
            })
        })
    }

    private lateinit var adapter: TariffResultAdapter
    /**
     * Holds the operators from the latest emission; every adapter built afterwards gets this list.
     */
    private var operators = ArrayList<Operator>()

    /**
     * Colors indexed by operator id minus one, used when opening a tariff.
     */
    @Inject
    lateinit var listColor: List<Int>

    @Inject
    lateinit var provideFactory: ViewModelProvideFactory

    @Inject
    lateinit var language: Language

    @Inject
    lateinit var currentOperator: CurrentOperator

}
