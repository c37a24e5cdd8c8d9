package com.zentarix.sdk.network.data.v5.notificationsettings

/**
 * Notification channels ("push", "email", ...) keyed by name, each on or off.
 */
typealias ChannelSwitches = Map<String, Boolean>

/**
 * Event types ("motion", "sound", ...) keyed by name, each notified or not.
 */
typealias EventTypeSwitches = Map<String, Boolean>

/**
 * Limits the server puts on the notification settings, keyed by setting name.
 */
typealias NotificationSettingsRestrictions = Map<String, Any>
