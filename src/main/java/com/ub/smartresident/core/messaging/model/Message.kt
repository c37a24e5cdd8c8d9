/*
 * Plain model of a push message: an optional notification with title and body, plus the string
 * data payload.
 */
package com.ub.smartresident.core.messaging.model

data class Message (
    val notification: Notification? = null,
    val data: Map<String, String>
) {
    data class Notification(
        val title: String? = null,
        val body: String? = null
    )
}
