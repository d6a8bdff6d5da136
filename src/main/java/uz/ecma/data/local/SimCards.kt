/*
 * Collects the carrier names of the device's active SIM subscriptions, lowercased and without
 * duplicates, and records the SIM slot index for each name. This runs at construction and again on
 * any later listCard call. Every carrier name that isMobiuz accepts is stored under the single key
 * "mobiuz". isHave and getSlotNumber pass the queried name through key, so it is normalized the
 * same way, then prefix-match it against what listCard stored.
 */
package uz.ecma.data.local

import android.content.Context
import android.os.Build
import android.telephony.SubscriptionInfo
import github.nisrulz.easydeviceinfo.base.EasySimMod
import uz.ecma.domain.repository.SimCardRepository

class SimCards(context: Context) : SimCardRepository {
    override var simCards:ArrayList<String> = ArrayList()
    private val slots = HashMap<String, Int>()

    init {
        listCard(context)
    }

    fun listCard(context: Context) {
        // SubscriptionInfo lists need API 22. Below that, nothing is added, so isHave returns
        // false and getSlotNumber throws.
        if (Build.VERSION.SDK_INT>= Build.VERSION_CODES.LOLLIPOP_MR1) {
            val sim = EasySimMod(context)
            val cardList: ArrayList<SubscriptionInfo?> = ArrayList(sim.activeMultiSimInfo)

            for (card in cardList) {
                if (!isMobiuz(card!!.carrierName.toString())) {

                    if (!simCards.contains(
                            card.carrierName.toString().toLowerCase()
                        )
                    )
                        simCards.add(card.carrierName.toString().toLowerCase())
                    // This runs even when the name was already listed, so with two SIMs of one
                    // carrier the slot of the last card wins.
                    slots[card.carrierName.toString().toLowerCase()] = card.simSlotIndex

                } else {
                    // every known name of this operator is stored under one key
                    if (!simCards.contains("mobiuz"))
                        simCards.add("mobiuz")
                    slots["mobiuz"] = card.simSlotIndex
                }
            }
        }else{
            //manufacturer samsung
            if( "samsung".equals(Build.MANUFACTURER, ignoreCase = true)){


            }
        }
    }

    // These prefixes are matched on the lowercased carrier name; all of them are one operator.
    private fun isMobiuz(name: String) = listOf("ums", "mobi", "mobiuz", "mobi uz", "ums-uzb", "Uyda qoling!")
        .any { name.toLowerCase().startsWith(it.toLowerCase()) }

    /** The name as listCard stores it. */
    private fun key(name: String) = if (isMobiuz(name)) "mobiuz" else name.toLowerCase()

    /**
     * Prefix match: if "beeline" is stored, both isHave("Beeline") and isHave("bee") are true, and
     * "UMS-UZB" becomes "mobiuz" before matching.
     */
    override fun isHave(name: String) = simCards.any { it.startsWith(key(name)) }

    /**
     * first throws NoSuchElementException when no key matches, so check isHave beforehand. If
     * several keys match, HashMap order decides which slot is returned.
     */
    override fun getSlotNumber(name: String) = slots.entries.first { it.key.startsWith(key(name)) }.value
}
