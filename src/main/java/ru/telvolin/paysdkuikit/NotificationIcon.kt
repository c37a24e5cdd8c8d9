package ru.telvolin.paysdkuikit

/**
 * Visual kind of a notification, from success to error.
 */
internal enum class NotificationIcon {
    SUCCESS,
    INFO,
    WARNING,
    ERROR
}
