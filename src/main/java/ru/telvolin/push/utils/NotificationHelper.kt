/*
 * Builds and posts this SDK's Android notifications: marketing pushes, payment pushes drawn with
 * custom layouts, contact call-back prompts and media playback cards, along with group summaries.
 * It can also read, repost and cancel the app's active notifications. Marketing and payment
 * notifications join a group whose name combines the package name and channel id.
 * buildSummaryNotification posts that group's summary under a non-positive id hashed from the same
 * name, so readActiveNotifications, which keeps only positive ids, leaves summaries out. Every
 * notification gets a delete intent that broadcasts a content type to
 * OnNotificationClearedReceiver. getNotificationLifetime returns the milliseconds left until the
 * next 22:00.
 */
package ru.telvolin.push.utils

import android.app.NotificationManager
import android.app.PendingIntent
import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.os.Bundle
import android.service.notification.StatusBarNotification
import android.widget.RemoteViews
import androidx.core.app.NotificationCompat
import androidx.core.app.NotificationManagerCompat
import androidx.media.app.NotificationCompat.MediaStyle
import ru.telvolin.push.R
import ru.telvolin.push.data.domain.ParsedPush
import ru.telvolin.push.data.domain.receivers.OnNotificationClearedReceiver
import ru.telvolin.push.data.model.Contact
import ru.telvolin.push.player.SdkPlayerActivity
import ru.telvolin.push.utils.extensions.createMarketingNotificationChannel
import ru.telvolin.push.utils.extensions.createMediaNotificationChannel
import ru.telvolin.push.utils.extensions.createPaymentNotificationChannel
import ru.telvolin.push.utils.extensions.asRounded
import ru.telvolin.push.utils.extensions.hash
import java.util.Calendar
import java.util.concurrent.TimeUnit

internal object NotificationHelper {

    internal const val PAYMENTS_CHANNEL_ID = "ru.telvolin.push.sdk.payment"
    internal const val PAYMENTS_CHANNEL_NAME = "Оплата"
    internal const val MARKETING_CHANNEL_ID = "ru.telvolin.push.sdk"
    internal const val MARKETING_CHANNEL_NAME = "Другое"
    const val ACTION_DELETE_NOTIFICATION = "ru.telvolin.push.sdk.ACTION_DELETE_NOTIFICATION"
    private const val TAG = "NotificationHelper"
    /**
     * Computed on each read: 22 hours is 79,200,000 ms, and h24Millis below is 86,400,000 ms.
     */
    private val h22Millis: Long
        get() = TimeUnit.HOURS.toMillis(22)
    private val h24Millis: Long
        get() = TimeUnit.HOURS.toMillis(24)

    /**
     * Builds a notification button whose PendingIntent starts an activity: SdkPlayerActivity by
     * default, or actionIntent when one is given. reqCode decides which PendingIntent slot is
     * used. With FLAG_UPDATE_CURRENT, a second call with the same reqCode and a matching intent
     * replaces the extras of the earlier one. "action_start" uses FLAG_ONE_SHOT instead, so that
     * button fires only once.
     */
    fun generateAction(
        icon: Int,
        context: Context,
        title: String,
        intentAction: String,
        reqCode: Int,
        data: Bundle? = null,
        actionIntent: Intent? = null
    ): androidx.core.app.NotificationCompat.Action {
        // A caller-supplied actionIntent is changed in place: the extras and the action below are
        // written onto the caller's own Intent object.
        val audioIntent = actionIntent ?: Intent(context, SdkPlayerActivity::class.java)
        data?.let {
            audioIntent.putExtras(it)
        }
        audioIntent.action = intentAction
        val audioPendingIntent = PendingIntent.getActivity(
            context,
            reqCode,
            audioIntent,
            flagsCompat(if (intentAction == "action_start") PendingIntent.FLAG_ONE_SHOT else PendingIntent.FLAG_UPDATE_CURRENT)
        )

        return androidx.core.app.NotificationCompat.Action.Builder(
            icon,
            title,
            audioPendingIntent
        ).build()
    }

    /**
     * Creates all three channels at once; the build methods for marketing, payment and media also
     * create their own channel just before posting.
     */
    fun createNotificationChannels(context: Context) {
        val compat = NotificationManagerCompat.from(context)
        compat.createMarketingNotificationChannel()
        compat.createMediaNotificationChannel()
        compat.createPaymentNotificationChannel()
    }

    fun buildMarketingNotification(
        context: Context,
        push: ParsedPush,
        actionIntent: Intent,
        iconResId: Int,
        smallIconColor: Int? = null
    ) {

        val compat = NotificationManagerCompat.from(context)

        // A downloaded bitmap selects the big-picture style, with the body as summary text and the
        // large icon hidden while expanded. Without a bitmap, the big-text style shows titleOpen
        // and bodyOpen, each falling back to title and body.
        val style = push.bitmap?.let {
            NotificationCompat.BigPictureStyle()
                .setSummaryText(push.body)
                .bigPicture(it)
                .bigLargeIcon(null as Bitmap?)
        }
            ?: run {
                NotificationCompat.BigTextStyle()
                    .setBigContentTitle(push.titleOpen ?: push.title)
                    .bigText(push.bodyOpen ?: push.body)
            }

        // The large icon prefers icon over bitmap and rounds whichever is chosen; it stays null
        // when neither is present.
        val largePicture = push.icon?.asRounded
            ?: push.bitmap?.asRounded

        val notificationBuilder = NotificationCompat.Builder(context, MARKETING_CHANNEL_ID)
            .setLargeIcon(largePicture)
            .setPriority(NotificationCompat.PRIORITY_HIGH)
            .setDefaults(NotificationCompat.DEFAULT_ALL)
            .setContentTitle(push.title)
            .setContentText(push.body)
            .setOnlyAlertOnce(true)
            .setSmallIcon(iconResId)
            .setAutoCancel(true)
            .setStyle(style)
            .setGroup(groupName(context, MARKETING_CHANNEL_ID))
            .setGroupSummary(false)
            .apply {
                // The accent colour is set only when one is passed; otherwise the builder default
                // stays.
                smallIconColor?.let {
                    setColor(it)
                }
            }
            .setContentIntent(PendingIntent.getActivity(context, getUniqueRequestCode(), actionIntent, flagsCompat(PendingIntent.FLAG_ONE_SHOT)))
            .setDeleteIntent(
                createNotificationClearedAction(
                    context,
                    if (push.imageUrl.isNotEmpty()) "banner" else "text"
                )
            )

        // The channel is created just before notify, because on Android 8+ a notification posted
        // to a missing channel is not shown.
        compat.createMarketingNotificationChannel()

        // push.id is the notification id, so posting a push with an id already on screen replaces
        // that notification.
        compat.notify(push.id, notificationBuilder.build())
    }

    fun buildNspkNotification(
        context: Context,
        push: ParsedPush,
        actionIntent: Intent,
        iconResId: Int,
        smallIconColor: Int? = null
    ) {

        // Both layouts are filled at build time. DecoratedCustomViewStyle, set below, wraps them
        // in the system header and frame.
        val collapsedRemoteView = RemoteViews(context.packageName, R.layout.pushsdk_layout_nspk_collapsed).apply {
            setTextViewText(R.id.collapsed_title, push.title)
            setTextViewText(R.id.collapsed_text, push.body)
        }
        val expandedRemoteView = RemoteViews(context.packageName, R.layout.pushsdk_layout_nspk_expanded).apply {
            // The expanded view falls back to title and body when the open variants are null, the
            // same as the marketing big-text style.
            setTextViewText(R.id.expanded_title, push.titleOpen ?: push.title)
            setTextViewText(R.id.expanded_text, push.bodyOpen ?: push.body)
        }

        val largePicture = push.icon?.asRounded
            ?: push.bitmap?.asRounded

        val notificationCompat = NotificationManagerCompat.from(context)
        val notificationBuilder = NotificationCompat.Builder(context, PAYMENTS_CHANNEL_ID)
            .setLargeIcon(largePicture)
            .setPriority(NotificationCompat.PRIORITY_HIGH)
            .setSmallIcon(iconResId)
            .apply {
                smallIconColor?.let {
                    setColor(it)
                }
            }
            .setAutoCancel(true)
            .setOnlyAlertOnce(true)
            .setCustomContentView(collapsedRemoteView)
            .setCustomBigContentView(expandedRemoteView)
            .setGroup(groupName(context, PAYMENTS_CHANNEL_ID))
            .setGroupSummary(false)
            .setStyle(NotificationCompat.DecoratedCustomViewStyle())
            .setDeleteIntent(
                createNotificationClearedAction(
                    context,
                    if (push.imageUrl.isNotEmpty()) "banner" else "text"
                )
            )
            .setContentIntent(PendingIntent.getActivity(context, getUniqueRequestCode(), actionIntent, flagsCompat(PendingIntent.FLAG_ONE_SHOT)))

        notificationCompat.createPaymentNotificationChannel()
        notificationCompat.notify(push.id, notificationBuilder.build())
    }

    /**
     * Reposts an existing notification under its own id, which replaces it on screen, for example
     * to show it again.
     */
    fun buildRepeatedNotification(context: Context, notification: StatusBarNotification) {
        val compat = NotificationManagerCompat.from(context)
        compat.notify(notification.id, notification.notification)
    }

    /**
     * Belongs to no group and has no content intent: tapping the body does nothing, and only the
     * call-back button fires the activity intent. The marketing channel is not created here before
     * posting.
     */
    fun buildContactNotification(
        context: Context,
        notificationId: Int,
        contact: Contact,
        actionIntent: Intent,
        iconResId: Int,
        smallIconColor: Int? = null
    ) {

        val compat = NotificationManagerCompat.from(context)
        val pendingIntent = PendingIntent.getActivity(context, getUniqueRequestCode(), actionIntent, flagsCompat(PendingIntent.FLAG_ONE_SHOT))
        val notificationBuilder = NotificationCompat.Builder(context, MARKETING_CHANNEL_ID)
            .setPriority(NotificationCompat.PRIORITY_DEFAULT)
            .setDefaults(NotificationCompat.DEFAULT_ALL)
            .setSmallIcon(iconResId)
            .setOnlyAlertOnce(true)
            .setContentTitle(contact.name)
            .setContentText(context.resources.getString(R.string.notification_contact_text))
            .setAutoCancel(true)
            .addAction(iconResId, context.getString(R.string.notification_button_call_back), pendingIntent)
            .apply {
                smallIconColor?.let {
                    setColor(it)
                }
            }
            .setDeleteIntent(createNotificationClearedAction(context, "text"))
        compat.notify(notificationId, notificationBuilder.build())
    }

    fun buildPlaybackStartNotification(
        context: Context,
        smallIconResId: Int,
        actions: List<NotificationCompat.Action>,
        push: ParsedPush.Video,
        actionIntent: Intent?,
        smallIconColor: Int? = null
    ) {
        val style = MediaStyle()
        val compat = NotificationManagerCompat.from(context)
        // The large icon tries thumbnail, then icon, then bitmap, and none of them is rounded,
        // unlike the other builders.
        val largePicture = push.icon ?: push.bitmap
        // The channel id literal "Media channel ID" also appears in buildSummaryNotification's
        // channel choice, so the two must change together.
        val videoBuilder = NotificationCompat.Builder(context, "Media channel ID")
            .setPriority(NotificationCompat.PRIORITY_HIGH)
            .setVisibility(NotificationCompat.VISIBILITY_PUBLIC)
            .setLargeIcon(push.thumbnail ?: largePicture)
            .setContentTitle(push.title)
            .setContentText(push.body)
            .setOnlyAlertOnce(true)
            .setOnlyAlertOnce(true)
            .setSmallIcon(smallIconResId)
            .setAutoCancel(true)
            .setOngoing(false)
            .setStyle(style)
            .apply {
                smallIconColor?.let {
                    setColor(it)
                }

                // Without an actionIntent the card has no content intent, so only its action
                // buttons respond.
                actionIntent?.let {
                    setContentIntent(PendingIntent.getActivity(context, getUniqueRequestCode(), it, flagsCompat(PendingIntent.FLAG_ONE_SHOT)))
                }
            }
            .setDeleteIntent(createNotificationClearedAction(context, "video"))

        // The order of actions sets their indices, and the compact view below refers to those
        // indices.
        actions.forEach {
            videoBuilder.addAction(it)
        }

        // Shows every action in the compact view: with three actions the indices are [0, 1, 2].
        // This works because style is the same instance already passed to setStyle, and the
        // builder reads it during build().
        style.setShowActionsInCompactView(*actions.mapIndexed { index, _ -> index }.toIntArray())
        compat.createMediaNotificationChannel()
        compat.notify(push.id, videoBuilder.build())
    }

    /**
     * Unlike readActiveNotifications, this uses the unfiltered id list, so it also cancels group
     * summaries with non-positive ids.
     */
    fun clearAllNotifications(context: Context) {
        val compat = NotificationManagerCompat.from(context)
        readActiveNotificationsIds(context).forEach {
            compat.cancel(it)
        }
    }

    /**
     * activeNotifications lists only this app's notifications. Filtering for ids above zero drops
     * summaries and any notification with id 0.
     */
    fun readActiveNotifications(context: Context): List<StatusBarNotification> =
        (context.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager).activeNotifications
            .toList()
            .filter { it.id > 0 }

    fun buildSummaryNotification(
        context: Context,
        push: ParsedPush,
        iconResId: Int,
        smallIconColor: Int?
    ) {

        // The channel follows the push subtype. groupName is built from the same channel id, so
        // the summary gathers the children posted with that group.
        val channelId = when (push) {
            is ParsedPush.Video -> "Media channel ID"
            is ParsedPush.Payment -> PAYMENTS_CHANNEL_ID
            else -> MARKETING_CHANNEL_ID
        }

        val compat = NotificationManagerCompat.from(context)
        val groupId = notificationGroupId(context, channelId)

        val summaryNotificationBuilder = NotificationCompat.Builder(context, channelId)
            .setPriority(NotificationCompat.PRIORITY_DEFAULT)
            .setDefaults(NotificationCompat.DEFAULT_ALL)
            .setContentTitle(push.title)
            .setContentText(push.body)
            .setSmallIcon(iconResId)
            .setOnlyAlertOnce(true)
            .setAutoCancel(true)
            .apply {
                smallIconColor?.let {
                    setColor(it)
                }
            }
            .setGroup(groupName(context, channelId))
            .setGroupSummary(true)

        // Every summary for a channel shares one derived id, so a new summary replaces the earlier
        // one rather than stacking.
        compat.notify(groupId, summaryNotificationBuilder.build())
    }

    fun readActiveNotificationsIds(context: Context): List<Int> =
        (context.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager).activeNotifications
            .map { it.id }

    /**
     * Targets the receiver by explicit component. eventType is "banner" or "text" for pushes with
     * and without an imageUrl, and "video" for media. Each call takes a new request code from
     * getUniqueRequestCode.
     */
    private fun createNotificationClearedAction(context: Context, eventType: String): PendingIntent? {
        val intent = Intent().apply {
            component = ComponentName(context.packageName, OnNotificationClearedReceiver::class.java.name)
            action = ACTION_DELETE_NOTIFICATION
            putExtra("KEY_CONTENT_TYPE", eventType)
        }
        return PendingIntent.getBroadcast(context, getUniqueRequestCode(), intent, flagsCompat(PendingIntent.FLAG_ONE_SHOT))
    }

    // Group summary ids are kept non-positive.
    private fun notificationGroupId(context: Context, channelId: String): Int {
        // For example, a hash of 12345 becomes -12345, while a hash of -500 or 0 stays as it is,
        // which keeps summaries apart from positive push ids.
        val hash = groupName(context, channelId).hash()
        return if (hash > 0) -hash else hash
    }

    /**
     * For example, a package "com.example.app" with the payment channel gives
     * "com.example.app_ru.telvolin.push.sdk.payment".
     */
    private fun groupName(context: Context, channelId: String) = "${context.packageName}_$channelId"

    // Milliseconds until the next 22:00; 24 hours if the calculation fails.
    fun getNotificationLifetime(): Long = runCatching {
        // Uses the default time zone, and milliseconds within the current second are ignored.
        val calendar = Calendar.getInstance()
        val (hours, minutes, seconds) = Triple(
            calendar.get(Calendar.HOUR_OF_DAY).toLong(),
            calendar.get(Calendar.MINUTE).toLong(),
            calendar.get(Calendar.SECOND).toLong()
        )
        val currentTime = TimeUnit.HOURS.toMillis(hours) + TimeUnit.MINUTES.toMillis(minutes) + TimeUnit.SECONDS.toMillis(seconds)
        // At 20:30:00 currentTime is 73,800,000, so the result is 5,400,000 ms (1.5 h). At
        // 23:00:00 it is 86,400,000 - 82,800,000 + 79,200,000 = 82,800,000 ms (23 h). At exactly
        // 22:00 the else branch returns a full 24 h.
        val lifetime: Long = if (currentTime < h22Millis) {
            h22Millis - currentTime
        } else {
            h24Millis - currentTime + h22Millis
        }
        lifetime
    }.getOrElse {
        h24Millis
    }
}
