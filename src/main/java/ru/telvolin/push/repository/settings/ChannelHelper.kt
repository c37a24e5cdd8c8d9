/*
 * Converts an Android NotificationChannel into a NotificationChannelSettings value by reading each
 * flag from the channel's own state. The whole object needs API 26, and the bubble flag
 * additionally needs API 29.
 */
package ru.telvolin.push.repository.settings

import android.app.NotificationChannel
import android.app.NotificationManager.IMPORTANCE_DEFAULT
import android.app.NotificationManager.IMPORTANCE_NONE
import android.os.Build
import androidx.annotation.RequiresApi

import ru.telvolin.push.data.network.settings.NotificationChannelSettings

@RequiresApi(Build.VERSION_CODES.O)
object ChannelHelper {

    private fun checkBubbles(channel: NotificationChannel): Boolean {
        return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            channel.canBubble()
        } else {
            // Параметр только для Android 10 и выше
            false
        }
    }

    /**
     * Sound counts only when a sound is set and importance is at least default, so a channel with
     * a ringtone at low importance reports false. Vibration needs both the flag and a pattern.
     */
    fun parse(channel: NotificationChannel): NotificationChannelSettings {
        return NotificationChannelSettings(
            channelId = channel.id,
            channelName = channel.name.toString(),
            isEnabled = channel.importance != IMPORTANCE_NONE,
            enableSound = channel.sound != null && channel.importance >= IMPORTANCE_DEFAULT,
            enableVibration = channel.shouldVibrate() && channel.vibrationPattern != null,
            enableBadge = channel.canShowBadge(),
            enableBubble = checkBubbles(channel),
            bypassDnd = channel.canBypassDnd(),
        )
    }
}
