/*
 * Numeric layout constants for the dashboard: sizes, gaps, paddings and corner radii held as plain
 * Ints with no unit attached. It also holds one count, one duration and one Float fraction, so not
 * every entry is a length.
 */
package com.ub.smartresident.ui.main.new_design_compose.dashboard.theme

object DashboardDimensions {
    const val NewsCardSize = 107
    const val DropdownGap = 12
    const val DropdownToStoriesGap = 10
    const val DropdownPaddingVertical = 10
    const val StoriesToTabsGap = 19
    const val TabIconSize = 24
    const val TabIconLabelGap = 4
    const val TabBarHeight = 44
    const val TabsToDevicesGap = 16
    const val DevicesTabHeight = 24
    const val DevicesTabRadius = 4
    const val DevicesTabSpacing = 16
    const val DevicesTabTouchVerticalPadding = 2
    const val HomeIndicatorWidth = 134
    const val HomeIndicatorHeight = 34
    const val HomeIndicatorThickness = 5
    const val HeaderButtonRadius = 12
    const val NotificationButtonWidth = 32
    const val NotificationButtonHeight = 32
    const val CallButtonSize = 32
    /**
     * The outer radius 20 equals the inner radius 16 plus the padding 4, so the corners stay
     * parallel when the inner card is inset. The same 20 = 16 + 4 holds for the camera and access
     * point cards.
     */
    const val StoryCardSize = 140
    const val StoryCardOuterRadius = 20
    const val StoryCardGap = 5
    const val StoryCardPadding = 4
    const val StoryInnerCardSize = 100
    const val StoryCardInnerRadius = 16
    /**
     * This is a count of cards, not a size. ShimmerDuration is a time, and ShimmerWidthFraction is
     * a share of the width, 0.5 meaning half.
     */
    const val StoryCardCount = 3
    const val ShimmerDuration = 1200
    const val ShimmerWidthFraction = 0.5f
    const val StoryIconSize = 44
    /**
     * This is half of StoryIconSize, 44 / 2 = 22, so it reaches the icon's centre.
     */
    const val StoryIconCenterOffset = 22
    const val StoryText1Width = 79
    const val StoryText1Height = 12
    const val StoryText2Width = 71
    const val StoryText2Height = 12
    const val CameraCardHeight = 174
    const val CameraCardGap = 12
    const val CameraListBottomPadding = 12
    const val CameraCardContentPadding = 8
    const val CameraCardInnerRadius = 16
    const val CameraCardOuterPadding = 4
    const val CameraCardOuterRadius = 20
    const val CameraCardIconSize = 32
    const val AccessPointPreviewHeight = 118
    /**
     * It matches CameraCardHeight at 174, so preview cards and camera cards have the same height.
     */
    const val AccessPointPreviewCardHeight = 174
    const val AccessPointOpenButtonHeight = 44
    const val AccessPointOpenButtonRadius = 16
    /**
     * 52 equals AccessPointCompactInnerHeight 44 plus twice AccessPointCardOuterPadding 4.
     */
    const val AccessPointCompactCardHeight = 52
    const val AccessPointCompactButtonSize = 44
    const val AccessPointCompactButtonRadius = 16
    const val AccessPointCompactInnerGap = 8
    const val AccessPointCompactInnerHeight = 44

    const val AccessPointCardGap = 12
    const val AccessPointListBottomPadding = 12
    const val AccessPointCardContentPadding = 8
    const val AccessPointCardInnerRadius = 16
    const val AccessPointCardOuterPadding = 4
    const val AccessPointCardOuterRadius = 20
    const val AccessPointCardInnerGap = 4
    const val AccessPointIconSize = 32

    const val DeviceCardHeight = 173
    const val DeviceCardGap = 13
    const val DeviceCardBorderRadius = 20

    /**
     * DeviceSkeletonBorderRadius 16 plus DeviceSkeletonPadding 4 gives DeviceCardBorderRadius 20,
     * matching the card corner.
     */
    const val DeviceSkeletonTextWidth = 311
    const val DeviceSkeletonTextHeight = 20
    const val DeviceSkeletonPadding = 4
    const val DeviceSkeletonBorderRadius = 16

}
