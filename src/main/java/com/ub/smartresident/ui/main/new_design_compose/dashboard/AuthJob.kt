package com.ub.smartresident.ui.main.new_design_compose.dashboard

import kotlinx.coroutines.CoroutineScope
import timber.log.Timber

/**
 * Initialize auth and push, logging any failure.
 */
internal suspend fun CoroutineScope.authJob(model: DashboardViewModel): Result<Unit> =
    runCatching { model.initializeAuthAndPush() }
        .onFailure { Timber.e(it, "Failed to init auth/push") }
