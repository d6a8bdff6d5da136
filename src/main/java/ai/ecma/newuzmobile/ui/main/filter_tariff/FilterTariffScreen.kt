/*
 * Lets the user narrow tariffs by four ranges: fee, minutes, SMS and internet gigabytes, each on
 * its own RangeSeekBar with a text label. On creation the screen binds its views, seeds each bar
 * with a default range and a first label, and attaches a listener per bar that rounds both thumb
 * values and rewrites that bar's label as they move. Pressing the button reads the current thumb
 * positions, rounds them with the same rules through three small helpers, packs the eight results
 * as Ints into a Bundle and navigates to the tariff result destination. The views sit in lateinit
 * fields, so they must be bound before any listener or click reads them.
 */
package ai.ecma.newuzmobile.ui.main.filter_tariff

import ai.ecma.newuzmobile.R
import ai.ecma.newuzmobile.ui.base.BaseScreen
import ai.ecma.newuzmobile.ui.main.MainActivity
import ai.ecma.newuzmobile.util.range_seekbar.OnRangeChangedListener
import ai.ecma.newuzmobile.util.range_seekbar.RangeSeekBar

import android.os.Bundle
import android.view.View

import androidx.appcompat.widget.AppCompatTextView
import androidx.core.os.bundleOf
import androidx.navigation.fragment.findNavController

import java.math.BigDecimal
import java.math.RoundingMode

import kotlin.math.roundToInt

class FilterTariffScreen : BaseScreen(R.layout.filter_tarif) {

    /**
     * Bound once in onViewCreate; reading any of these before that throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var priceSeekBar: RangeSeekBar
    private lateinit var minutSeekBar: RangeSeekBar
    private lateinit var smsSeekBar: RangeSeekBar
    private lateinit var internetSeekBar: RangeSeekBar
    private lateinit var priceTariff: AppCompatTextView
    private lateinit var minutTarif: AppCompatTextView
    private lateinit var smsTarif: AppCompatTextView
    private lateinit var internetTarif: AppCompatTextView
    private lateinit var button: AppCompatTextView

    /**
     * Binding has to come first: each listener and the click handler close over these fields, and
     * each first label reads its bar right after setProgress.
     */
    override fun onViewCreate(view: View, savedInstanceState: Bundle?) {
        (activity as MainActivity).setToolbarName(R.string.filter_tariff)

        priceSeekBar = view.findViewById(R.id.range_seek_price)
        minutSeekBar = view.findViewById(R.id.range_Seek_min)
        smsSeekBar = view.findViewById(R.id.range_seek_sms)
        internetSeekBar = view.findViewById(R.id.range_seek_internet)
        priceTariff = view.findViewById(R.id.subscription_fee)
        minutTarif = view.findViewById(R.id.minut_fee)
        smsTarif = view.findViewById(R.id.sms_fee)
        internetTarif = view.findViewById(R.id.internet_fee)
        button = view.findViewById(R.id.choose_btn)
        // An optional "color" argument tints the button; Bundle.getInt returns 0 when the key is
        // absent, which as a color int is fully transparent.
        if (arguments != null) {
            button.setBackgroundColor(requireArguments().getInt("color"))
        }

        //tarif price
        priceSeekBar.setProgress(0f, 50000f)
        // The first label truncates the raw right thumb with toInt, without rounding and without
        // R.string.sum; the listener replaces it on the next change.
        priceTariff.text = priceSeekBar.rightSeekBar.progress.toInt().toString() + " " + resources.getString(R.string.until)
        priceSeekBar.setOnRangeChangedListener(object : OnRangeChangedListener {
            override fun onRangeChanged(
                view: RangeSeekBar,
                leftValue: Float,
                rightValue: Float,
                isFromUser: Boolean
            ) {
                // setScale(-2) rounds to the nearest hundred before converting: 12349.0 becomes
                // 12300 and 12350.0 becomes 12400, so roundToInt only drops a zero fraction.
                val startPrice = BigDecimal(leftValue.toDouble()).setScale(-2, RoundingMode.HALF_UP).toDouble().roundToInt()
                val endPrice = BigDecimal(rightValue.toDouble()).setScale(-2, RoundingMode.HALF_UP).toDouble().roundToInt()
                // The test uses the unrounded left value, so a left value of 30 still picks the
                // two-number form, with a start that rounds to 0.
                val label: String = if (leftValue > 0) {
                    (startPrice.toString() + " " + getString(R.string.from) + " " + endPrice + " " + getString(R.string.sum) + " " + getString(
                        R.string.until
                    ))
                } else {
                    (endPrice.toString() + " " + getString(R.string.sum) + " " + getString(R.string.until))
                }
                priceTariff.text = label
            }

            // Touch start and stop need no handling here; the interface requires both, so they
            // stay empty.
            override fun onStartTrackingTouch(view: RangeSeekBar?, isLeft: Boolean) {

            }

            override fun onStopTrackingTouch(view: RangeSeekBar?, isLeft: Boolean) {

            }

        })

        //minutes
        minutSeekBar.setProgress(0f, 1000f)
        // As with price, the starting text truncates the right thumb rather than rounding it.
        minutTarif.text =
            minutSeekBar.rightSeekBar.progress.toInt().toString() + " " + getString(R.string.min) + " " + getString(R.string.until)
        minutSeekBar.setOnRangeChangedListener(object : OnRangeChangedListener {
            override fun onRangeChanged(
                view: RangeSeekBar,
                leftValue: Float,
                rightValue: Float,
                isFromUser: Boolean
            ) {
                // Scale -1 rounds to the nearest ten: 437.0 gives 440, and 435.0 also gives 440
                // under HALF_UP.
                val startMinutes = BigDecimal(leftValue.toDouble()).setScale(-1, RoundingMode.HALF_UP).toDouble().roundToInt()
                val endMinutes = BigDecimal(rightValue.toDouble()).setScale(-1, RoundingMode.HALF_UP).toDouble().roundToInt()
                val label: String = if (leftValue > 0) {
                    (startMinutes.toString() + " " + getString(R.string.from) + " " + endMinutes + " " + getString(R.string.min) + " " + getString(
                        R.string.until
                    ))
                } else {
                    (endMinutes.toString() + " " + getString(R.string.min) + " " + getString(R.string.until))
                }
                minutTarif.text = label
            }

            override fun onStartTrackingTouch(view: RangeSeekBar?, isLeft: Boolean) {

            }

            override fun onStopTrackingTouch(view: RangeSeekBar?, isLeft: Boolean) {

            }

        })

        //sms
        smsSeekBar.setProgress(0f, 1000f)
        // Same pattern as minutes, with the R.string.ta unit, the same 0 to 1000 default and the
        // same tens rounding.
        smsTarif.text =
            smsSeekBar.rightSeekBar.progress.toInt().toString() + " " + getString(R.string.ta) + " " + getString(R.string.until)
        smsSeekBar.setOnRangeChangedListener(object : OnRangeChangedListener {
            override fun onRangeChanged(
                view: RangeSeekBar,
                leftValue: Float,
                rightValue: Float,
                isFromUser: Boolean
            ) {
                // Tens rounding again, so a thumb at 1004.0 reads 1000.
                val startSms = BigDecimal(leftValue.toDouble()).setScale(-1, RoundingMode.HALF_UP).toDouble().roundToInt()
                val endSms = BigDecimal(rightValue.toDouble()).setScale(-1, RoundingMode.HALF_UP).toDouble().roundToInt()
                val label: String = if (leftValue > 0) {
                    (startSms.toString() + " " + getString(R.string.from) + " " + endSms + " " + getString(R.string.ta) + " " + getString(
                        R.string.until
                    ))
                } else {
                    (endSms.toString() + " " + getString(R.string.ta) + " " + getString(R.string.until))
                }
                smsTarif.text = label
            }

            override fun onStartTrackingTouch(view: RangeSeekBar?, isLeft: Boolean) {

            }

            override fun onStopTrackingTouch(view: RangeSeekBar?, isLeft: Boolean) {

            }

        })

        //internet
        internetSeekBar.setProgress(0f, 10f)
        // The internet range defaults to 0 to 10, and this first label shows the truncated right
        // value.
        internetTarif.text =
            internetSeekBar.rightSeekBar.progress.toInt().toString() + " " + getString(R.string.gb) + " " + getString(R.string.until)
        internetSeekBar.setOnRangeChangedListener(object : OnRangeChangedListener {
            override fun onRangeChanged(
                view: RangeSeekBar,
                leftValue: Float,
                rightValue: Float,
                isFromUser: Boolean
            ) {
                // Scale 1 keeps one decimal first, then roundToInt rounds that to a whole number
                // with ties upward: 3.74 becomes 3.7 then 4, and 3.24 becomes 3.2 then 3.
                val startInternet = BigDecimal(leftValue.toDouble()).setScale(1, RoundingMode.HALF_UP).toDouble().roundToInt()
                val endInternet = BigDecimal(rightValue.toDouble()).setScale(1, RoundingMode.HALF_UP).toDouble().roundToInt()
                val label: String = if (leftValue > 0) {
                    (startInternet.toString() + " " + getString(R.string.from) + " " + endInternet + " " + getString(R.string.gb) + " " + getString(
                        R.string.until
                    ))
                } else {
                    (endInternet.toString() + " " + getString(R.string.gb) + " " + getString(R.string.until))
                }
                internetTarif.text = label
            }

            override fun onStartTrackingTouch(view: RangeSeekBar?, isLeft: Boolean) {

            }

            override fun onStopTrackingTouch(view: RangeSeekBar?, isLeft: Boolean) {

            }

        })
        // Reads the thumbs' progress at click time rather than the label text, recomputing each
        // value with the helpers below; the eight rounded Ints go under fixed keys.
        button.setOnClickListener {
            val startPriceInt = getPriceInInt(priceSeekBar.leftSeekBar.progress)
            val endPriceInt = getPriceInInt(priceSeekBar.rightSeekBar.progress)
            val startMinInt = getMSInInt(minutSeekBar.leftSeekBar.progress)
            val endMinInt = getMSInInt(minutSeekBar.rightSeekBar.progress)
            val startSMSInt = getMSInInt(smsSeekBar.leftSeekBar.progress)
            val endSMSInt = getMSInInt(smsSeekBar.rightSeekBar.progress)
            val startInternetInt = getInternetInInt(internetSeekBar.leftSeekBar.progress)
            val endInternetInt = getInternetInInt(internetSeekBar.rightSeekBar.progress)
            val bundle = bundleOf(
                Pair("price_start", startPriceInt),
                Pair("price_end", endPriceInt),
                Pair("min_start", startMinInt),
                Pair("min_end", endMinInt),
                Pair("sms_start", startSMSInt),
                Pair("sms_end", endSMSInt),
                Pair("internet_start", startInternetInt),
                Pair("internet_end", endInternetInt),
            )

            // The bundle becomes the arguments of the R.id.tariffResultScreen destination.
            findNavController().navigate(R.id.tariffResultScreen, bundle)
        }

    }

    /**
     * Same nearest-hundred rounding as the price listener, so the sent price matches what the
     * label shows for that thumb position.
     */
    private fun getPriceInInt(value: Float): Int {
        return BigDecimal(value.toDouble()).setScale(-2, RoundingMode.HALF_UP).toDouble().roundToInt()
    }

    /**
     * Shared by minutes and SMS: nearest ten, so 996.0 becomes 1000.
     */
    private fun getMSInInt(value: Float): Int {
        return BigDecimal(value.toDouble()).setScale(-1, RoundingMode.HALF_UP).toDouble().roundToInt()
    }

    /**
     * Rounds to one decimal, then to a whole number with ties up, so 9.96 becomes 10.0 and then
     * 10.
     */
    private fun getInternetInInt(value: Float): Int {
        return BigDecimal(value.toDouble()).setScale(1, RoundingMode.HALF_UP).toDouble().roundToInt()
    }

}
