/*
 * Defines file-private constants for chip animation duration, scale ratios, enabled and disabled
 * alpha, and defaults for menu multiselect and icons.
 */
@file:JvmName("ChipKt")

package ru.telvolin.design

private const val ANIMATION_DURATION = 200L
private const val DEFAULT_RATIO = 1.0f
private const val SHRINK_RATIO = 0.96f
private const val CHIP_ENABLED_ALPHA = 1.0f
private const val CHIP_DISABLED_ALPHA = 0.6f
private const val MTS_CHIP_MENU_MULTISELECT_DEFAULT = false
private const val MTS_CHIP_NO_ICON_RES = 0
private const val MTS_CHIP_LEFT_ICON_VISIBLE_DEFAULT = false
