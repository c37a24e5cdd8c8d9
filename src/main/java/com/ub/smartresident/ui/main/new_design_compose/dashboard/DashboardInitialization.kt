/*
 * Starts the auth and onboarding jobs concurrently in the given scope and waits for both.
 * Onboarding is shown only on a first launch, and is then marked as shown; a failed onboarding
 * result counts as not a first launch.
 */
package com.ub.smartresident.ui.main.new_design_compose.dashboard

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.async
import org.orbitmvi.orbit.syntax.Syntax

/**
 * Запускает начальную загрузку приложения: auth и onboarding параллельно.
 * При первом запуске показывает онбординг.
 */
internal suspend fun DashboardViewModel.runInitializeApp(
    scope: CoroutineScope,
    syntax: Syntax<DashboardState, DashboardSideEffect>
) {
    val authDeferred = scope.async { authJob(this@runInitializeApp) }
    val onboardingDeferred = scope.async { onboardingJob(this@runInitializeApp) }

    // Auth is awaited first, so ShowOnboarding is never posted before auth has finished.
    authDeferred.await()

    val isFirstLaunch = onboardingDeferred.await().getOrDefault(false)

    if (isFirstLaunch) {
        syntax.postSideEffect(DashboardSideEffect.ShowOnboarding)
        setOnboardingShown()
    }
}
