/*
 * Returns the stored hasAnyBlocked flag, asking intercomRepository about blocked billings only
 * when it is null.
 */
package com.ub.smartresident.ui.main.dashboard.domain

internal suspend fun DashboardFeature.checkAndShowCamerasBlockedStatus(userId: String): Boolean =
    hasAnyBlocked ?: intercomRepository.hasAnyBlockedBillings(userId)
