/*
 * Receives Firebase Cloud Messaging callbacks. A refreshed token is forwarded to the server
 * through PushApi, and every incoming message becomes a local notification. For messages with a
 * data payload, it first posts EventBus events for a numeric argument and for an unread board
 * count, then builds the notification. The data keys NOTIFICATION_ACTION and NOTIFICATION_ID are
 * copied into the tap intent under the same names, so MainActivity can read them back through the
 * companion constants.
 */
package it.android.lorlavo.components.push

import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.media.RingtoneManager
import androidx.core.app.NotificationCompat
import androidx.core.content.ContextCompat
import com.lorlavo.sdk.api.PushApi
import com.google.firebase.messaging.FirebaseMessagingService
import com.google.firebase.messaging.RemoteMessage
import it.android.lorlavo.R
import it.android.lorlavo.components.events.MessagesCountEvent
import it.android.lorlavo.components.events.NewMessageReceivedEvent
import it.android.lorlavo.components.home.MainActivity
import org.greenrobot.eventbus.EventBus
import timber.log.Timber

class PushService : FirebaseMessagingService() {

    /**
     * Called when the push token is refreshed; the new token is sent to the server.
     */
    override fun onNewToken(token: String) {
        super.onNewToken(token)
        Timber.d("Refreshed token: %s", token)

        // The token is passed on as received, and the result of storePushToken is not checked
        // here.
        PushApi().storePushToken(token)
    }

    /**
     * Called when message is received.
     *
     * @param message The [RemoteMessage] object representing the message received from FCM.
     */
    override fun onMessageReceived(message: RemoteMessage) {
        Timber.v("Received push message from: %s", message.from)
        // Any exception from parsing, posting events or building the notification is logged and
        // swallowed. It ends handling of that one message without letting the exception leave
        // onMessageReceived, and if it happens before sendNotification, no notification is shown.
        try {
            if (!message.data.isEmpty()) {
                Timber.v("Message payload: %s", message.data.toString())

                // Only a numeric id posts the event; other arguments (a URL, a step name) post
                // none, and the notification is still shown.
                message.data[NOTIFICATION_ID]?.toIntOrNull()?.let { EventBus.getDefault().post(NewMessageReceivedEvent(it)) }
                // The count is parsed the same way as the id. For example, "3" posts
                // MessagesCountEvent(3), while a missing key or text such as "abc" posts nothing.
                val messagesCount = message.data["unread_message_boards"]
                if (messagesCount != null) {
                    val count = messagesCount.toIntOrNull()
                    if (count != null) {
                        EventBus.getDefault().post(MessagesCountEvent(count))
                    }
                }

                // Action and id are passed on as raw strings, so a non-numeric argument still
                // reaches the intent extras.
                sendNotification(message.notification?.title, message.notification?.body,
                        message.data[NOTIFICATION_ACTION], message.data[NOTIFICATION_ID])

            } else {
                // Without a data payload, the notification opens MainActivity with null action and
                // argument extras.
                sendNotification(message.notification?.title, message.notification?.body,
                        null, null)
            }
        } catch (ex: Exception) {
            ex.printStackTrace()
            Timber.e(ex)
        }
    }

    /**
     * Create and show a simple notification containing the received FCM message.
     *
     * @param messageBody FCM message body received.
     */
    private fun sendNotification(title: String?, messageBody: String?, type: String?, id: String?) {
        val notificationManager = getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
        // The channel id and name both come from the action type, so each distinct type gets its
        // own channel. For example, type "chat" gives channel "chat" titled "chat", and without a
        // type the default channel id and the app name are used.
        val channelId = type ?: getString(R.string.default_notification_channel_id)
        val channelTitle = type ?: getString(R.string.app_name)

        // Since android Oreo notification channel is needed.
        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.O) {
            val channel = NotificationChannel(channelId,
                    channelTitle,
                    NotificationManager.IMPORTANCE_DEFAULT)
            // This runs on every notification; creating a channel whose id already exists does not
            // add a duplicate.
            notificationManager.createNotificationChannel(channel)
        }

        val intent = Intent(this, MainActivity::class.java)
        // If MainActivity is already in the task, the activities above it are finished and it
        // receives this intent.
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
        intent.putExtra(NOTIFICATION_ACTION, type)
        intent.putExtra(NOTIFICATION_ID, id)

        // Request code 0 and the same target make every notification share one PendingIntent, and
        // FLAG_UPDATE_CURRENT overwrites its extras with the latest type and id. From Android 12 a
        // mutability flag is required, hence FLAG_IMMUTABLE; on older versions FLAG_ONE_SHOT
        // allows the intent to be sent only once.
        val pendingIntent: PendingIntent = if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.S) {
            PendingIntent.getActivity(this, 0, intent,
                    PendingIntent.FLAG_IMMUTABLE or PendingIntent.FLAG_UPDATE_CURRENT)
        } else {
            PendingIntent.getActivity(this, 0, intent,
                    PendingIntent.FLAG_ONE_SHOT or PendingIntent.FLAG_UPDATE_CURRENT)
        }

        val defaultSoundUri = RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION)
        val notificationBuilder = NotificationCompat.Builder(this, channelId)
                .setSmallIcon(R.drawable.ic_stat_lorlavo)
                .setColor(ContextCompat.getColor(this, R.color.white))
                .setColorized(true)
                .setContentTitle(title ?: getString(R.string.app_name))
                .setContentText(messageBody)
                .setAutoCancel(true)
                .setSound(defaultSoundUri)
                .setContentIntent(pendingIntent)

        // The fixed notification id 0 makes each new push replace the one already shown instead of
        // stacking.
        notificationManager.notify(0, notificationBuilder.build())
    }

    companion object {
        /**
         * These names serve both as keys in the FCM data map and as extra names on the
         * MainActivity intent.
         */
        const val NOTIFICATION_ACTION = "main_action_type"
        const val NOTIFICATION_ID = "main_action_arg"
    }
}
