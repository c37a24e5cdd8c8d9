/*
 * Models notifications as on, off for good, or off until a given time, and checks that state at an
 * instant.
 */
package com.zentarix.sdk.network.data.v5.user

sealed class NotificationState {
    object TurnedOn : NotificationState()

    sealed class TurnedOff : NotificationState() {
        object Permanently : TurnedOff()
        data class Temporarily(val untilMillis: Long) : TurnedOff()
    }
}

/**
 * A temporary mute ends at untilMillis inclusive: a mute until 1000 reads as on at 1000 and off at
 * 999.
 */
fun NotificationState.isTurnedOnAt(timeMillis: Long): Boolean {
    return when (this) {
        NotificationState.TurnedOn -> true
        NotificationState.TurnedOff.Permanently -> false
        is NotificationState.TurnedOff.Temporarily -> this.untilMillis <= timeMillis
    }
}

fun NotificationState.isTurnedOffAt(timeMillis: Long): Boolean {
    return !isTurnedOnAt(timeMillis)
}
