/*
 * Describes one door by its id, intercom id, lock number and name, plus a permanently-open flag
 * that is false by default.
 */
package com.ub.smartresident.ui.main.new_design_compose.dashboard.camera_detail

data class CameraDoorItem(
    val id: String,
    val intercomId: String,
    val lockNumber: Int,
    val name: String,
    val isPermanentlyOpen: Boolean = false,
)
