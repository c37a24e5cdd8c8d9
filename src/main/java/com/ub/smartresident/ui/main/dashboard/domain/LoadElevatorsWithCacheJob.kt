/*
 * Suspends while forwarding freshBlockedStatus unchanged to loadElevatorsDataWithCache.
 */
package com.ub.smartresident.ui.main.dashboard.domain

suspend fun DashboardFeature.loadElevatorsWithCacheJob(freshBlockedStatus: Boolean) {
    loadElevatorsDataWithCache(freshBlockedStatus)
}
