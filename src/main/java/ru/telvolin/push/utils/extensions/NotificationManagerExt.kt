package ru.telvolin.push.utils.extensions

import android.app.NotificationChannel
import android.app.NotificationManager
import androidx.core.app.NotificationManagerCompat
import ru.telvolin.push.utils.Logging

/**
 * @param channelId [NotificationManager]'s [NotificationChannel.getId]
 */
private fun NotificationManagerCompat.areNotificationChannelEnabled(channelId: String) = areNotificationsEnabled()
    && getNotificationChannel(channelId)?.importance != NotificationManager.IMPORTANCE_NONE

/**
 * Check that SDK has no manually disabled channels.
 *
 * @return `true` if SDK have no manually disabled channels and `false` otherwise.
 */
private fun NotificationManagerCompat.areSdkNotificationChannelsEnabled(): Boolean {
    // These IDs must equal the ones used by the create functions below. The payment channel is not
    // included, so disabling it does not affect this check.
    val sdkChannelsId = hashSetOf(
        "ru.telvolin.push.sdk",
        "Media channel ID",
    )
    // Channels that were never created are absent, so only existing ones are checked.
    val sdkNotificationChannels = notificationChannels.filter {
        it.id in sdkChannelsId
    }
    return when {
        sdkNotificationChannels.isNotEmpty() -> {
            // A single disabled channel makes the whole result false.
            sdkNotificationChannels.all {
                it.importance != NotificationManager.IMPORTANCE_NONE
            }
        }
        else -> {
            Logging.d("No channel created")
            // When no channel exists yet, the result counts as enabled.
            true
        }
    }
}

/**
 * Check that SDK has any manually disabled notification settings.
 *
 * @return `true` if SDK notifications is enabled and `false` otherwise.
 */
internal fun NotificationManagerCompat.areSdkNotificationsEnabled(): Boolean {
    // The app-wide switch is checked first. Channel importance is only looked at when it is on.
    return areNotificationsEnabled() && areSdkNotificationChannelsEnabled()
}

/**
 * Checks if marketing notifications is enabled.
 *
 * @return `true` if marketing notifications is enabled and `false` otherwise.
 */
internal val NotificationManagerCompat.areMarketingNotificationsEnabled
    get() = areNotificationChannelEnabled("ru.telvolin.push.sdk")

/**
 * Checks if media notifications is enabled.
 *
 * @return `true` if media notifications is enabled and `false` otherwise.
 */
internal val NotificationManagerCompat.areMediaNotificationsEnabled
    get() = areNotificationChannelEnabled("Media channel ID")

/**
 * Checks if payments notifications is enabled.
 *
 * @return `true` if payments notifications is enabled and `false` otherwise.
 */
@Suppress("UNUSED")
internal val NotificationManagerCompat.arePaymentsNotificationsEnabled
    get() = areNotificationChannelEnabled("ru.telvolin.push.sdk.payment")

/**
 * Creates notification channel for marketing push.
 */
internal fun NotificationManagerCompat.createMarketingNotificationChannel() = createNotificationChannel(
    NotificationChannel(
        "ru.telvolin.push.sdk",
        "Другое",
        NotificationManagerCompat.IMPORTANCE_HIGH
    )
)

/**
 * Creates media notification channel.
 */
internal fun NotificationManagerCompat.createMediaNotificationChannel() = NotificationChannel(
    "Media channel ID",
    "Media channel",
    NotificationManagerCompat.IMPORTANCE_HIGH
).apply {
    // Creating an existing channel again is allowed. Android keeps the user's importance and
    // updates only the name and description.
    description = "Interesting media"
}.let(::createNotificationChannel)

/**
 * Creates payments notification channel.
 */
internal fun NotificationManagerCompat.createPaymentNotificationChannel() = createNotificationChannel(
    NotificationChannel(
        "ru.telvolin.push.sdk.payment",
        "Оплата",
        NotificationManagerCompat.IMPORTANCE_HIGH
    )
)
