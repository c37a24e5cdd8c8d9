package com.zentarix.sdk.network.data.v5.notificationsettings

/**
 * Notifications stay muted until this time.
 */
interface MuteInfo {
    val muteUntil: Long
}
