/*
 * Holds a badge's label text with its background and text colors, visible only within this file.
 */
package com.ub.smartresident.ui.main.new_design_compose.bid.components

import androidx.compose.ui.graphics.Color

private data class BadgeStyle(
    val text: String,
    val bgColor: Color,
    val textColor: Color
)
