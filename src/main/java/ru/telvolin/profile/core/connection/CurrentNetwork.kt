/*
 * An immutable snapshot of listening, availability, blocking and capabilities, replaced with copy
 * on each change.
 */
package ru.telvolin.profile.core.connection

import android.net.NetworkCapabilities

internal data class CurrentNetwork(
    val isListening: Boolean,
    val networkCapabilities: NetworkCapabilities?,
    val isAvailable: Boolean,
    val isBlocked: Boolean,
)
