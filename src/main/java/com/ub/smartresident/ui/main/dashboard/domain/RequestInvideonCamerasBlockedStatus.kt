package com.ub.smartresident.ui.main.dashboard.domain

/**
 * Always asks the repository and ignores any stored hasAnyBlocked value.
 */
private suspend fun DashboardFeature.requestInvideonCamerasBlockedStatus(userId: String): Boolean =
    intercomRepository.hasAnyBlockedBillings(userId)
