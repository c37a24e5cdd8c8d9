/*
 * Unlike checkAndShowCamerasBlockedStatus, this ignores hasAnyBlocked and always asks
 * intercomRepository about blocked billings.
 */
package com.ub.smartresident.ui.main.dashboard.domain

internal suspend fun DashboardFeature.requestInvideonCamerasBlockedStatus(userId: String): Boolean =
    intercomRepository.hasAnyBlockedBillings(userId)
