/*
 * Holds one tab's label, icon resource id and active flag.
 */
package com.ub.smartresident.ui.main.new_design_compose.dashboard.components

data class TabItem(
    val label: String,
    val iconRes: Int,
    val isActive: Boolean
)
