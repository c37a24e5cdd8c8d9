@file:JvmName("BounceEdgeEffectFactoryKt")

package ru.telvolin.design

/**
 * Translation magnitude for overscroll effect.
 */
private const val OVERSCROLL_TRANSLATION_MAGNITUDE = 0.2f

/**
 * Translation magnitude for the fling
 */
private const val FLING_TRANSLATION_MAGNITUDE = 0.5f
