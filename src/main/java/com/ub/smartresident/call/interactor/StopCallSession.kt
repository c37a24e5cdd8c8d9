/*
 * Declares a suspending, invokable operation with no arguments or result.
 */
package com.ub.smartresident.call.interactor

interface StopCallSession {
    suspend operator fun invoke()
}
