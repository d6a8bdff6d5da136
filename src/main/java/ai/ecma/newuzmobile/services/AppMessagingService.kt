package ai.ecma.newuzmobile.services

import android.content.Intent
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import com.google.firebase.messaging.FirebaseMessagingService
import com.google.firebase.messaging.RemoteMessage

/** Push messages: one whose data asks for "update_table" makes the app refresh its cache. */
class AppMessagingService : FirebaseMessagingService() {
    override fun onMessageReceived(message: RemoteMessage) {
        if (message.data["update_table"] == "true") {
            LocalBroadcastManager.getInstance(this)
                .sendBroadcast(Intent("update").putExtra("update_table", true))
        }
    }
}
