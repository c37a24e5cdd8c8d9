/*
 * Has the repository refresh a flat's access points with the fixed "drivePoint" argument, without
 * reducing any state itself.
 */
package com.ub.smartresident.ui.main.new_design_compose.dashboard

import com.ub.smartresident.data.repository.DashboardRepository

internal suspend fun refreshDrivePoint(repository: DashboardRepository, flatId: String) {
    repository.refreshAccessPoints(flatId, "drivePoint")
}
