/*
 * Shared factories that shrink buttons slightly and enlarge sliders slightly.
 */
@file:JvmName("ScaleIndicationKt")

package ru.telvolin.design.compose

public val ButtonsScaleIndication: ScaleIndication = ScaleIndication(targetScale = 0.96f)

public val SliderScaleIndication: ScaleIndication = ScaleIndication(targetScale = 1.04f)
