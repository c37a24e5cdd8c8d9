/*
 * Two delivery channels whose toString gives the lowercase value.
 */
package com.zentarix.sdk.network.data.v4

enum class NotificationChannel(val value: String) {
    EMAIL("email"),
    PUSH("push");

    override fun toString() = value

    companion object {
        /**
         * Matches constant names, not value: "EMAIL" resolves, while "email" throws
         * IllegalArgumentException.
         */
        fun valueOf(value: String): NotificationChannel = enumValueOf<NotificationChannel>(value)
    }
}
