package ai.ecma.newuzmobile.util

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.telecom.TelecomManager

/** Dials USSD codes. */
object RunUssd {
    fun call(context: Context, code: String?) {
        context.startActivity(intent(code))
    }

    /** Dials through the SIM in this slot. */
    fun newCall(context: Context, code: String?, slot: Int) {
        val intent = intent(code).putExtra("com.android.phone.extra.slot", slot).putExtra("simSlot", slot)
        context.getSystemService(TelecomManager::class.java)?.callCapablePhoneAccounts?.getOrNull(slot)?.let {
            intent.putExtra(TelecomManager.EXTRA_PHONE_ACCOUNT_HANDLE, it)
        }
        context.startActivity(intent)
    }

    // '#' would end the number in a tel: URI, so it goes encoded.
    private fun intent(code: String?) =
        Intent(Intent.ACTION_CALL, Uri.parse("tel:" + code.orEmpty().replace("#", Uri.encode("#"))))
}
