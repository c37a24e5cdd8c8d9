/*
 * Fixed ARGB colors for dashboard skeletons, stories, tabs, camera and access point cards, sheets,
 * toolbar and contacts. Several entries alias others, so related parts share one value.
 */
package com.ub.smartresident.ui.main.new_design_compose.dashboard.theme

import androidx.compose.ui.graphics.Color

object DashboardColors {
    /**
     * Fill and shimmer share RGB 626C77 and differ only in the alpha byte: 0x40 is about 25% and
     * 0x59 is about 35%, so the shimmer band is more opaque.
     */
    val SkeletonFill = Color(0x40626C77)
    val SkeletonShimmer = Color(0x59626C77)
    val SkeletonBorder = Color(0x597F8C99)

    val StoryOuterFill = Color(0x597F8C99)
    val StoryInnerFill = Color(0x40626C77)
    val StoryUnreadBorder = Color(0xFF45B6FC)

    val TabActiveText = Color(0xFFFFFFFF)
    val TabInactiveText = Color(0x75FFFFFF)
    val TabBarBg = Color(0xFF181A26)

    val EquipmentTabActiveText = Color(0xFFFF0032)
    /**
     * copy(alpha = 0.50f) replaces the full alpha of FAFAFA with half opacity, which is about 0x80
     * as a byte.
     */
    val EquipmentTabInactiveText = Color(0xFFFAFAFA).copy(alpha = 0.50f)

    val CameraCardStroke = Color(0x597F8C99)
    val CameraCardOverlay = Color(0x4D1D2023)
    val CameraCardPlaceholder = Color(0x40626C77)
    val CameraCardText = Color.White

    /**
     * These reuse the camera card values, so editing a camera color also changes access point
     * cards.
     */
    val AccessPointCardStroke = CameraCardStroke
    val AccessPointCardOverlay = CameraCardOverlay
    val AccessPointCardPlaceholder = CameraCardPlaceholder
    val AccessPointCardText = Color.White
    val AccessPointButtonBackground = Color(0xFF626C77)
    val AccessPointButtonText = Color(0xFFF2F3F7)
    val AccessPointButtonIconTint = Color(0xFFF2F3F7)

    val SheetBackground = Color(0xFF1C1C1E)
    val SheetSurface = Color(0xFF2C2C2E)
    val SheetTextPrimary = Color.White
    val SheetTextSecondary = Color(0xFF8E8E93)
    val SheetDivider = Color(0xFF38383A)
    val SheetAccent = Color(0xFFE84057)
    val SheetHandle = Color(0xFF48484A)
    val SheetTitleColor = Color(0xFFFFFFFF)

    val ToolbarTitleText = Color(0xFFFAFAFA)
    val ToolbarSubtitleText = Color(0xCCFAFAFA)
    /**
     * The toolbar button reuses the camera card stroke. The badge and the contact phone button
     * reuse the active equipment tab color.
     */
    val ToolbarButtonBackground = CameraCardStroke
    val ToolbarNotificationBadge = EquipmentTabActiveText

    val ContactLabelColor = Color(0xFF969FA8)
    val ContactPhoneButtonBackground = EquipmentTabActiveText

}
