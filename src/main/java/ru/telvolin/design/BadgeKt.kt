/*
 * Holds a file-private default of true for badge icon tinting.
 */
@file:JvmName("BadgeKt")

package ru.telvolin.design

private const val BADGE_USE_ICON_TINT_DEFAULT = true
