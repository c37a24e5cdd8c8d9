/*
 * Closed hierarchy of signal levels with one singleton case, High.
 */
package com.ub.smartresident.call.interactor

sealed class SignalLevel {
    object High : SignalLevel()
}
