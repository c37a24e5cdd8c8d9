package com.zentarix.sdk.network.data.v5.notificationsettings

/**
 * The notification channels switched on or off.
 */
interface NotificationChannelsInfo {
    val channels: ChannelSwitches
}
