/*
 * String keys for the two pass list tabs, used by PassListState.selectedTab.
 */
package com.ub.smartresident.ui.main.new_design_compose.dashboard.pass_list

object PassListTab {
    const val ACTIVE = "ACTIVE"
    const val ARCHIVED = "ARCHIVED"
}
