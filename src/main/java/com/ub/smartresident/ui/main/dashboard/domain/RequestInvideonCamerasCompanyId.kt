/*
 * Returns the company id from getCompanyIdForRatingWithCache, which may be null.
 */
package com.ub.smartresident.ui.main.dashboard.domain

private suspend fun DashboardFeature.requestInvideonCamerasCompanyId(): String? =
    getCompanyIdForRatingWithCache()
