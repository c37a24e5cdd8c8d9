/*
 * Enumerates four icon kinds: SUCCESS, INFO, WARNING and ERROR.
 */
package ru.telvolin.paysdkuikit

enum class NotificationIcon {
    SUCCESS,
    INFO,
    WARNING,
    ERROR
}
