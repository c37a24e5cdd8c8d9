/*
 * Press-animation values: normal scale, 96% pressed scale, duration in milliseconds.
 */
@file:JvmName("AnimatedTextViewKt")

package ru.telvolin.design.utils

internal const val DEFAULT_RATIO = 1f
internal const val SHRINK_RATIO = .96f
internal const val ANIMATION_DURATION = 200L
