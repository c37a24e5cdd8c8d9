/*
 * Carries an optional range as Long values and as strings, all defaulting to null.
 */
package ru.telvolin.design.model

data class CalendarResult(
    val from: Long? = null,
    val to: Long? = null,
    val fromUserFriendly: String? = null,
    val toUserFriendly: String? = null
)
