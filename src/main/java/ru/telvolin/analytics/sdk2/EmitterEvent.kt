/*
 * Wraps an event with its id, attempt count and sending flag.
 */
package ru.telvolin.analytics.sdk2

internal data class EmitterEvent(
    val event: AnalyticsEvent2,
    val eventId: Long = 0,
    val attemptNumber: Long = 0,
    val isSending: Boolean = false
)
