/*
 * Converts between dp, sp and pixels using the system Resources display metrics, not any context's
 * configuration. The Int variants truncate toward zero, so 1 dp at density 1.5 gives 1.
 */
package com.ub.smartresident.utils

import android.content.res.Resources

val Int.dpToPxF: Float get() = (this * Resources.getSystem().displayMetrics.density)

val Int.dpToPx: Int get() = (this * Resources.getSystem().displayMetrics.density).toInt()

val Number.spF: Float get() = (this.toFloat() * Resources.getSystem().displayMetrics.scaledDensity)

val Number.sp: Int get() = this.spF.toInt()

/**
 * Divides by the display density, e.g. 320 px at density 2 gives 160.
 */
val Float.pxToDp: Float get() = this / Resources.getSystem().displayMetrics.density
