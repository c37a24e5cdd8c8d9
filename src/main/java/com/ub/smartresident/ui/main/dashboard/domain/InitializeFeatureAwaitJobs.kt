/*
 * Waits for all initialization jobs, then runs checkMtsEvent, then handles push data from the
 * dashboard argument only when hasApprovedFlat is true.
 */
package com.ub.smartresident.ui.main.dashboard.domain

import com.ub.smartresident.ui.main.dashboard.DashboardArgument

import kotlinx.coroutines.Deferred
import kotlinx.coroutines.awaitAll

private suspend fun DashboardFeature.initializeFeatureAwaitJobs(initJobs: List<Deferred<Unit>>) {
    // If any job fails, awaitAll throws, so the later steps do not run.
    initJobs.awaitAll()
    checkMtsEvent()

    if (hasApprovedFlat) {
        (arg as? DashboardArgument)?.dashboardData?.let { dashboardData ->
            if (dashboardData.pushData?.type != null) {
                // Reached only when arg is a DashboardArgument whose push data has a non-null
                // type.
                onPushDataReceived(dashboardData)
            }
        }
    }
}
