/*
 * Declares a suspending, invokable operation with no arguments or result.
 */
package com.ub.smartresident.call.interactor

interface StartRingtone {
    suspend operator fun invoke()
}
