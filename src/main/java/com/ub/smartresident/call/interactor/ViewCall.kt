package com.ub.smartresident.call.interactor

/**
 * Shows the call screen for the current call (CallAction.ViewCall).
 */
interface ViewCall {
    suspend operator fun invoke()
}
