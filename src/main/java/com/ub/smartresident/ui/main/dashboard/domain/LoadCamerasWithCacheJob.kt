/*
 * Suspends while forwarding freshBlockedStatus unchanged to loadCamerasDataWithCache.
 */
package com.ub.smartresident.ui.main.dashboard.domain

suspend fun DashboardFeature.loadCamerasWithCacheJob(freshBlockedStatus: Boolean) {
    loadCamerasDataWithCache(freshBlockedStatus)
}
