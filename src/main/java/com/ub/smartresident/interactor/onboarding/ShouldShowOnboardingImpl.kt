/*
 * Decides whether onboarding should appear by combining a stored preference flag with the locally
 * stored flat list.
 */
package com.ub.smartresident.interactor.onboarding

import com.ub.smartresident.repositories.LocalDataRepository
import com.ub.smartresident.utils.preferences.Preferences

import javax.inject.Inject

class ShouldShowOnboardingImpl @Inject constructor(
    private val preferences: Preferences,
    private val localDataRepository: LocalDataRepository,
) : ShouldShowOnboarding {

    override suspend operator fun invoke(): Boolean {
        // True only when the flag is unset and the flat list is null or empty; short-circuiting
        // skips loading flats once the flag is set.
        return !preferences.onboardingShown() &&
            localDataRepository.getFlatList().isNullOrEmpty()
    }
}
