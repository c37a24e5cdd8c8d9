/*
 * Inline wrapper that gives an event identifier string its own type.
 */
package ru.telvolin.support_chat.publicapi

@JvmInline
value class EventId(val value: String)
