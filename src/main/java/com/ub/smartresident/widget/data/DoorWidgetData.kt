/*
 * One door entry for the widget grid, with selection and unlock permission.
 */
package com.ub.smartresident.widget.data

data class DoorWidgetData(
    val intercomId: String,
    val doorName: String,
    var isSelected: Boolean,
    val canUnlock: Boolean,
)
