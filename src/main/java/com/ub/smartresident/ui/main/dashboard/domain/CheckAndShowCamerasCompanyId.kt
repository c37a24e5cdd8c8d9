/*
 * Returns the company id from getCompanyIdForRating, which may be null.
 */
package com.ub.smartresident.ui.main.dashboard.domain

private suspend fun DashboardFeature.checkAndShowCamerasCompanyId(): String? =
    getCompanyIdForRating()
