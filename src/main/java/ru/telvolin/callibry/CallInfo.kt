/*
 * Immutable call identity with an optional display name that defaults to an empty string.
 */
package ru.telvolin.callibry

data class CallInfo(val identify: String, val displayName: String = "")
