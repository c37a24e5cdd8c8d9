/*
 * Handles Firebase token and message callbacks, forwards both to the push SDK client, and turns
 * incoming messages into system notifications whose tap broadcasts the parsed push data to a
 * receiver. A message passes a manufacturer check, a "title-open" check, logging, and a permission
 * and auth gate before it is shown. After that, chat and flat-approval types send refresh signals
 * through the callback repository. Token refreshes launch a subscription call on the service's own
 * IO scope, and onDestroy cancels that scope.
 */
package com.ub.smartresident.utils.notifications

import android.Manifest.permission
import android.annotation.SuppressLint
import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.PendingIntent
import android.content.Intent
import android.content.pm.PackageManager
import android.graphics.BitmapFactory
import android.media.AudioAttributes
import android.os.Build
import android.provider.Settings
import androidx.core.app.NotificationCompat
import androidx.core.content.ContextCompat
import com.google.firebase.messaging.RemoteMessage
import com.ub.smartresident.R
import com.ub.smartresident.ResidentApp
import com.ub.smartresident.core.messaging.service.MessagingService
import com.ub.smartresident.models.push.PushData
import com.ub.smartresident.repositories.CallbackRepository
import com.ub.smartresident.repositories.LocalDataRepository
import com.ub.smartresident.ui.receiver.OpenLastScreenReceiver
import ru.telvolin.vdome.core.utils.LogUtils
import com.ub.smartresident.utils.Utils
import com.ub.smartresident.utils.kotlin.extensions.putPushData
import javax.inject.Inject
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.cancel
import kotlinx.coroutines.launch
import kotlinx.coroutines.SupervisorJob
import org.json.JSONObject
import ru.telvolin.vdome.core.ui.base.XBaseActivity
import ru.telvolin.vdome.core.utils.GraylogWorker

class CloudMessagingNotificationService : MessagingService(), CoroutineScope {

    /**
     * SupervisorJob keeps one failed launch from cancelling later ones, and IO keeps the
     * subscription call off the main thread.
     */
    override val coroutineContext: CoroutineContext = SupervisorJob() + Dispatchers.IO

    @Inject
    lateinit var localDataRepository: LocalDataRepository
    @Inject
    lateinit var subscribeToPushNotifications: SubscribeToPushNotifications

    companion object {
        const val DEFAULT_NOTIFICATION_INTENT_REQUEST_CODE = 111
        /**
         * Used when the type can't be parsed, so untyped pushes replace each other in the shade.
         */
        const val DEFAULT_NOTIFICATION_ID = 20
    }

    override fun onCreate() {
        super.onCreate()
        // Must run before any token or message callback, because those read the lateinit fields.
        ResidentApp.getFullComponent().serviceComponent().inject(this)
    }

    override fun onNewToken(token: String) {
        super.onNewToken(token)
        ResidentApp.pushSdkClient.onNewFirebaseToken(token)
        // Subscription failures are swallowed, so a failed re-subscribe is neither retried here
        // nor allowed to crash the service.
        launch {
            try {
                subscribeToPushNotifications.invoke()
            } catch (_: Throwable) {
            }
        }
    }

    private fun isHuaweiDevice(): Boolean {
        return Build.MANUFACTURER.equals("Huawei", ignoreCase = true) ||
                Build.MANUFACTURER.equals("Honor", ignoreCase = true)
    }

    @SuppressLint("MissingPermission")
    override fun onMessageReceived(remoteMessage: RemoteMessage) {
        super.onMessageReceived(remoteMessage)

        // On these manufacturers the message is dropped before the SDK client sees it, so nothing
        // below runs.
        if (isHuaweiDevice()) {
            return
        }


        val type = NotificationType.parse(remoteMessage.data["type"])
        val payload = remoteMessage.data["payload"]

        ResidentApp.pushSdkClient.onMessageReceived(remoteMessage.toIntent())

        LogUtils.d("onMessageReceived", "${remoteMessage.data} \n ${remoteMessage.notification?.title} \n ${remoteMessage.notification?.body}")
        // Messages with a non-empty "title-open" field stop here after reaching the SDK client, so
        // they produce no notification and no refresh signal.
        if (!remoteMessage.data["title-open"].isNullOrEmpty()) {
            return
        }
        val title: String? = remoteMessage.data["title-open"] ?: (remoteMessage.notification?.title ?: remoteMessage.data["title"])
        val body: String? = remoteMessage.data["text-open"] ?: (remoteMessage.notification?.body ?: remoteMessage.data["body"])
        sendLogs("${remoteMessage.data} \n ${remoteMessage.notification?.title} \n ${remoteMessage.notification?.body}")

        val intent = Intent(this, OpenLastScreenReceiver::class.java)
        intent.putPushData(
            PushData(type,payload)
        )
        // FLAG_UPDATE_CURRENT overwrites the extras of an existing pending intent with the same
        // request code, and Android 12+ requires an explicit mutability flag.
        val actionFlags = PendingIntent.FLAG_ONE_SHOT or PendingIntent.FLAG_UPDATE_CURRENT or if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
            PendingIntent.FLAG_MUTABLE
        } else {
            0
        }
        // The request code is the type's ordinal, so each type keeps one pending intent. Two CHAT
        // pushes share it, and the second one's push data replaces the first's. An unknown type
        // uses 111.
        val pendingIntent = PendingIntent.getBroadcast(this, type?.ordinal ?: DEFAULT_NOTIFICATION_INTENT_REQUEST_CODE, intent, actionFlags)

        // Android 13+ requires the runtime notification permission. Older versions only apply the
        // title, body and needToSend checks.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            if (ContextCompat.checkSelfPermission(applicationContext, permission.POST_NOTIFICATIONS) == PackageManager.PERMISSION_GRANTED
                && title != null && body != null && needToSend(type)
            ) {
                // Because the id is the type's ordinal, a newer notification of the same type
                // replaces the one already shown.
                sendNotification(type?.ordinal ?: DEFAULT_NOTIFICATION_ID, title, body, pendingIntent)
            }
        } else if (title != null && body != null && needToSend(type)) {
            sendNotification(type?.ordinal ?: DEFAULT_NOTIFICATION_ID, title, body, pendingIntent)
        }

        // These signals fire whether or not a notification was shown. For example, an open chat
        // screen still gets badge and dashboard refreshes.
        when (type) {
            NotificationType.FLAT_APPROVE -> CallbackRepository.needRefreshFlatsInfoSubject.onNext(true)
            NotificationType.CHAT -> {
                CallbackRepository.updateBadges.onNext(true)
                CallbackRepository.updateDashboard.onNext(true)
            }
            else -> {
                //DO NOTHING
            }
        }
    }

    /**
     * Suppresses chat pushes while a fragment whose class is named ChatFragment is current.
     * Otherwise it allows sending only when an auth token is stored. If the last activity isn't an
     * XBaseActivity, the fragment check is skipped.
     */
    private fun needToSend(type: NotificationType?): Boolean{
        val currentFragmentName = (ResidentApp.takeLastActivity() as? XBaseActivity)?.getCurrentFragment()?.javaClass?.simpleName
        if (type == NotificationType.CHAT && currentFragmentName == "ChatFragment") {
            return false
        }
        return localDataRepository.authToken != null
    }

    private fun sendNotification(id: Int, title: String, body: String, pendingIntent: PendingIntent? = null) {
        val notificationManager = getSystemService(NOTIFICATION_SERVICE) as NotificationManager
        val importance = NotificationManager.IMPORTANCE_HIGH

        // The channel id is the package name and must match the builder's id below. Re-creating an
        // existing channel leaves its stored importance and sound unchanged.
        val channel = NotificationChannel(applicationContext.packageName, Utils.getString(R.string.notification_channel_main_name), importance)
        channel.setSound(Settings.System.DEFAULT_NOTIFICATION_URI,
            AudioAttributes.Builder()
                .setContentType(AudioAttributes.CONTENT_TYPE_SONIFICATION)
                .setUsage(AudioAttributes.USAGE_NOTIFICATION)
                .build())

        notificationManager.createNotificationChannel(channel)
        val builder = NotificationCompat.Builder(this, applicationContext.packageName).apply {
            setSmallIcon(R.drawable.ic_notification_red_24dp)
            setColor(Utils.getColor(R.color.mts_red))
            setLargeIcon(BitmapFactory.decodeResource(resources, R.drawable.ic_logo_d))
            setContentTitle(title)
            setContentText(body)
            setSound(Settings.System.DEFAULT_NOTIFICATION_URI)
            setAutoCancel(true)
            pendingIntent?.let {
                setContentIntent(it)
            }
        }
        notificationManager.notify(id, builder.build())
    }

    override fun onDestroy() {
        super.onDestroy()
        // Stops any subscription calls launched in onNewToken that are still running when the
        // service goes away.
        coroutineContext.cancel()
    }

    override fun onDeletedMessages() {
    }

    /**
     * Sends the raw message text and the stored phone number to Graylog; a missing phone number is
     * sent as "". Any error is ignored, so logging never interrupts message handling.
     */
    private fun sendLogs(message: String) {
        try {
            val json = JSONObject()
            json.put("type", "push")
            json.put("message", message)
            json.put("phoneNumber", localDataRepository.getPhoneNumber() ?: "")
            json.put("source", "mobile app")
            json.put("sourceApplication", "VDome3.0.3Android")
            json.put("instance", "prod")
            GraylogWorker.log(json.toString())
        } catch (_: Throwable) {
            //do nothing
        }
    }
}
