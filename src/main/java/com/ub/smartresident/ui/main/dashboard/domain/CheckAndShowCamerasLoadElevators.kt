/*
 * Passes the blocked status straight to loadElevatorsData and returns its result.
 */
package com.ub.smartresident.ui.main.dashboard.domain

private suspend fun DashboardFeature.checkAndShowCamerasLoadElevators(blockedStatus: Boolean) =
    loadElevatorsData(blockedStatus)
