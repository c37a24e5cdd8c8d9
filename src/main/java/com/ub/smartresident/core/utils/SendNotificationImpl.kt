package com.ub.smartresident.core.utils

import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.net.Uri
import androidx.core.app.NotificationCompat
import com.ub.smartresident.R
import javax.inject.Inject

class SendNotificationImpl @Inject constructor(
    private val context: Context
) : SendNotification {

    /**
     * Posts on the app's main channel (id: the package name, as the messaging services use).
     */
    override fun invoke(intentData: Uri?, build: NotificationCompat.Builder.() -> Unit) {
        val manager = context.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
        val channelId = context.packageName
        manager.createNotificationChannel(
            NotificationChannel(
                channelId,
                context.getString(R.string.notification_channel_main_name),
                NotificationManager.IMPORTANCE_HIGH
            )
        )
        val builder = NotificationCompat.Builder(context, channelId).setAutoCancel(true).apply(build)
        intentData?.let {
            // The link's host ("events" for vdome://events) is the screen StartContainerActivity reads from the push key.
            val intent = Intent(Intent.ACTION_VIEW, it).setPackage(context.packageName).putExtra("push_data_key_for_transfer", it.host)
            builder.setContentIntent(
                PendingIntent.getActivity(context, 0, intent, PendingIntent.FLAG_IMMUTABLE or PendingIntent.FLAG_UPDATE_CURRENT)
            )
        }
        manager.notify(System.currentTimeMillis().toInt(), builder.build())
    }
}
