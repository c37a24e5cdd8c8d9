/*
 * Models call events as a closed set: an incoming call carrying its caller, or a data-free hang-up
 * singleton.
 */
package com.ub.smartresident.call.model

sealed class CallEvent {
    data class Incoming(val caller: Caller) : CallEvent()
    object HangUp : CallEvent()
}
