/*
 * Suspending check that returns true when another call is already running.
 */
package com.ub.smartresident.call.interactor

interface HasAnotherCallRunning {

    suspend operator fun invoke(): Boolean
}
