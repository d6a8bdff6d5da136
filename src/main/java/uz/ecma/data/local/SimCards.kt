package uz.ecma.data.local

import android.content.Context
import android.os.Build
import android.telephony.SubscriptionInfo
import github.nisrulz.easydeviceinfo.base.EasySimMod

/**
 * Collects the lowercased carrier names of the active SIM cards, each name at most once. The list
 * is filled once, on construction.
 */
class SimCards(context: Context) {
    var simCards:ArrayList<String> = ArrayList()

    init {
        listCard(context)
    }

    fun listCard(context: Context) {
        // Active subscriptions are read only on API 22 and above. On older devices simCards stays
        // empty.
        if (Build.VERSION.SDK_INT>= Build.VERSION_CODES.LOLLIPOP_MR1) {
            val sim = EasySimMod(context)
            // Copies the library's list into a local ArrayList before iterating it.
            val cardList: ArrayList<SubscriptionInfo?> = ArrayList(sim.activeMultiSimInfo)

            for (cards in cardList) {
                // These prefixes are matched on the lowercased carrier name. Any carrier that
                // matches none of them is stored under its own lowercased name.
                if (!(cards!!.carrierName.toString().toLowerCase().startsWith("ums".toLowerCase()) ||
                            cards.carrierName.toString().toLowerCase().startsWith("mobi".toLowerCase()) ||
                            cards.carrierName.toString().toLowerCase().startsWith("mobiuz".toLowerCase()) ||
                            cards.carrierName.toString().toLowerCase().startsWith("mobi uz".toLowerCase()) ||
                            cards.carrierName.toString().toLowerCase().startsWith("ums-uzb".toLowerCase()) ||
                            cards.carrierName.toString().toLowerCase().startsWith("Uyda qoling!".toLowerCase())
                            )
                ) {

                    // The contains check keeps one entry when two SIMs report the same carrier.
                    if (!simCards.contains(
                            cards.carrierName.toString().toLowerCase()
                        )
                    )
                        simCards.add(cards.carrierName.toString().toLowerCase())

                } else {
                    // every known name of this operator is stored under one key
                    if (!simCards.contains("mobiuz"))
                        simCards.add("mobiuz")
                }
            }
        }else{
            //manufacturer samsung
            if( "samsung".equals(Build.MANUFACTURER, ignoreCase = true)){


            }
        }
    }

}
