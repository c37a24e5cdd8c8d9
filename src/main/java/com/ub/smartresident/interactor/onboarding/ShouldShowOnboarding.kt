/*
 * Contract for a suspending check that answers whether onboarding should appear.
 */
package com.ub.smartresident.interactor.onboarding

interface ShouldShowOnboarding {
    suspend operator fun invoke(): Boolean
}
