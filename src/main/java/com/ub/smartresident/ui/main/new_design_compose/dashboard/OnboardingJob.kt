package com.ub.smartresident.ui.main.new_design_compose.dashboard

import kotlinx.coroutines.CoroutineScope
import timber.log.Timber

/**
 * Check if onboarding should be shown.
 */
internal suspend fun CoroutineScope.onboardingJob(model: DashboardViewModel): Result<Boolean> =
    runCatching { model.shouldShowOnboarding() }
        .onFailure { Timber.e(it, "Failed to check onboarding") }
