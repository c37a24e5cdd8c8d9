/*
 * Holds a label and value pair plus an optional dialPhone, which is null unless given.
 */
package com.ub.smartresident.ui.main.new_design_compose.dashboard.components

internal data class ContactLine(
    val label: String,
    val value: String,
    val dialPhone: String? = null
)
