/*
 * Contract for a suspending action that records onboarding as already shown.
 */
package com.ub.smartresident.interactor.onboarding

interface SetOnboardingShown {
    suspend operator fun invoke()
}
