/*
 * Declares five file-private banner constants: one Int, one Long and three Floats.
 */
@file:JvmName("BannerKt")

package ru.telvolin.design

private const val EMPTY_INFO_ICON_ID = -1

private const val BANNER_ANIMATION_DURATION = 200L

private const val BANNER_OUTLINE_ALPHA = 0.5F

private const val BANNER_DEFAULT_RATIO = 1f

private const val BANNER_SHRINK_RATIO = 0.96f
