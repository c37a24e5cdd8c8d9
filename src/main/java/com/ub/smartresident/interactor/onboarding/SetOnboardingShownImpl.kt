/*
 * Marks onboarding as shown by writing true to the injected preferences; no code here writes
 * false.
 */
package com.ub.smartresident.interactor.onboarding

import com.ub.smartresident.utils.preferences.Preferences

import javax.inject.Inject

class SetOnboardingShownImpl @Inject constructor(
    private val preferences: Preferences,
) : SetOnboardingShown {

    override suspend operator fun invoke() {
        preferences.setOnboardingShown(true)
    }
}
