/*
 * Contract for a suspending, argument-free setup step of the call subsystem.
 */
package com.ub.smartresident.call.interactor

interface Initialize {
    suspend operator fun invoke()
}
