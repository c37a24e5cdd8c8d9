/*
 * Passes the given blocked status straight to loadDoorsDataWithCache and returns its result.
 */
package com.ub.smartresident.ui.main.dashboard.domain

private suspend fun DashboardFeature.requestInvideonCamerasLoadDoors(freshBlockedStatus: Boolean) =
    loadDoorsDataWithCache(freshBlockedStatus)
