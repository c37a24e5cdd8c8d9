/*
 * Wraps DashboardData as a parcelable screen argument, and @Parcelize generates the parceling, so
 * DashboardData must itself be parcelable.
 */
package com.ub.smartresident.ui.main.dashboard

import com.ub.smartresident.ui.main.dashboard.data.DashboardData
import kotlinx.parcelize.Parcelize
import ru.telvolin.lib.base.presentation.utils.BaseArgument

@Parcelize
data class DashboardArgument(
    val dashboardData: DashboardData
) : BaseArgument()
