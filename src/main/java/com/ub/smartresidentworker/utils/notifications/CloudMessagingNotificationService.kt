/*
 * Receives cloud messages and turns those with a payload into system notifications. The "type" and
 * "payload" data fields are wrapped as push data in a broadcast intent to the open-last-screen
 * receiver, which fires when the user taps the notification. The request code and the notification
 * id both come from the type's ordinal. A later message of the same type therefore replaces the
 * earlier notification and its intent, while unknown types share the default values.
 */
package com.ub.smartresidentworker.utils.notifications

import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.media.AudioAttributes
import android.provider.Settings

import androidx.core.app.NotificationCompat

import com.google.firebase.messaging.FirebaseMessagingService
import com.google.firebase.messaging.RemoteMessage
import com.ub.smartresidentworker.models.PushData
import com.ub.smartresidentworker.ui.receiver.OpenLastScreenReceiver
import ru.telvolin.vdome.core.utils.LogUtils
import com.ub.smartresidentworker.utils.Utils
import com.ub.smartresidentworker.utils.kotlin.extensions.putPushData

import ru.telvolin.vdome.resident.worker.R

/** Сервис для обработки уведомлений */
class CloudMessagingNotificationService : FirebaseMessagingService() {

    override fun onMessageReceived(remoteMessage: RemoteMessage) {
        val type: NotificationType? = NotificationType.parse(remoteMessage.data["type"])
        val payload: String? = remoteMessage.data["payload"]

        LogUtils.d(
            this::onMessageReceived.name,
            "${remoteMessage.data} \n ${remoteMessage.notification?.title} \n ${remoteMessage.notification?.body}"
        )

        // Messages without a payload are only logged.
        if (payload != null) {
            val pushTitle = remoteMessage.notification?.title
            val pushBody = remoteMessage.notification?.body
            //при нажатии на пуш получаем интент
            val pushIntent: Intent = Intent(this, OpenLastScreenReceiver::class.java)
            pushIntent.putPushData(PushData(type, payload))
            // FLAG_UPDATE_CURRENT puts the new push data into an existing pending intent with the
            // same request code. FLAG_ONE_SHOT lets that intent be sent only once.
            val pendingPushIntent =
                PendingIntent.getBroadcast(
                    this,
                    type?.ordinal ?: DEFAULT_NOTIFICATION_INTENT_REQUEST_CODE,
                    pushIntent,
                    PendingIntent.FLAG_ONE_SHOT or PendingIntent.FLAG_UPDATE_CURRENT
                )
            // A notification is shown only when both title and body are present. A data-only
            // message builds the pending intent but shows nothing.
            if (pushTitle != null && pushBody != null) sendNotification(
                type?.ordinal ?: DEFAULT_NOTIFICATION_ID,
                pushTitle,
                pushBody,
                pendingPushIntent
            )
        }
    }

    private fun sendNotification(
        id: Int,
        title: String,
        message: String,
        pendingIntent: PendingIntent? = null
    ) {
        val notificationManager = getSystemService(Context.NOTIFICATION_SERVICE)
                as NotificationManager

        //создаем канал уведомлений
        val channel =
            NotificationChannel(
                applicationContext.packageName,
                Utils.getString(R.string.notification_channel_main_name),
                NotificationManager.IMPORTANCE_HIGH
            )

        channel.setSound(
            Settings.System.DEFAULT_NOTIFICATION_URI, AudioAttributes.Builder()
                .setContentType(AudioAttributes.CONTENT_TYPE_SONIFICATION)
                .setUsage(AudioAttributes.USAGE_NOTIFICATION)
                .build()
        )

        // Called for every notification, but creating a channel whose id already exists does not
        // add a second one. Its id, the package name, matches the id given to the builder below.
        notificationManager.createNotificationChannel(channel)

        //создаем билд для уведомления
        NotificationCompat.Builder(
            this,
            applicationContext.packageName
        )
            //устанавливаем маленькую иконку (Обязательно)
            .setSmallIcon(R.drawable.ic_notification_red_24dp)
            //устанавливаем цвет иконки
            .setColor(Utils.getColor(R.color.main_red))
            //устанавливаем заголовок уведомления
            .setContentTitle(title)
            //устанавливаем текст уведомления
            .setContentText(message)
            //устанавливаем стандартный звук уведомления
            .setSound(Settings.System.DEFAULT_NOTIFICATION_URI)
            //убирает при клике
            .setAutoCancel(true).apply {
                //устанавливаем интент
                if (pendingIntent != null)
                    this.setContentIntent(pendingIntent)
            }
            //создаем уведомление и показываем его
            .build()
            .apply { notificationManager.notify(id, this) }
    }

    companion object {
        /**
         * Used when the type is unknown. Known types use their ordinal instead, so ISSUE uses 0.
         */
        const val DEFAULT_NOTIFICATION_INTENT_REQUEST_CODE = 111
        const val DEFAULT_NOTIFICATION_ID = 20
    }
}
