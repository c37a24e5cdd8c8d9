/*
 * Font families for dashboard text, each built from a single bundled font resource.
 */
package com.ub.smartresident.ui.main.new_design_compose.dashboard.theme

import androidx.compose.ui.text.font.Font
import androidx.compose.ui.text.font.FontFamily
import com.ub.smartresident.R

object DashboardFonts {
    val WideMedium = FontFamily(Font(R.font.mts_ultrawide))
    /**
     * CompactMedium, CompactBold and CompactSemiBold all load mts_bold, so they render the same
     * glyphs.
     */
    val CompactMedium = FontFamily(Font(R.font.mts_bold))
    val CompactRegular = FontFamily(Font(R.font.mts_regular))
    val CompactBold = FontFamily(Font(R.font.mts_bold))
    val CompactSemiBold = FontFamily(Font(R.font.mts_bold))
}
