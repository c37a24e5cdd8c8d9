/*
 * Describes one notification channel for Gson serialization: its id and name, plus flags for
 * enabled state, sound, vibration, badge, bubbles and bypassing Do Not Disturb. A list of these is
 * nested in NotificationSettings under the channels key.
 */
package ru.telvolin.push.data.network.settings

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class NotificationChannelSettings(
    @field:Expose
    @field:SerializedName("channelId")
    val channelId: String,
    @field:Expose
    @field:SerializedName("channelName")
    val channelName: String,
    @field:Expose
    @field:SerializedName("isEnabled")
    val isEnabled: Boolean,
    @field:Expose
    @field:SerializedName("enableSound")
    val enableSound: Boolean,
    @field:Expose
    @field:SerializedName("enableVibration")
    val enableVibration: Boolean,
    @field:Expose
    @field:SerializedName("enableBadge")
    val enableBadge: Boolean,
    @field:Expose
    @field:SerializedName("enableBubble")
    val enableBubble: Boolean,
    @field:Expose
    @field:SerializedName("bypassDnd")
    val bypassDnd: Boolean
)
