/*
 * Converts dp to pixels with the system density, adding 0.5 before truncating: 12 at density 2.75
 * gives 33.
 */
package ru.telvolin.design

import android.content.res.Resources

private const val DP_INTEGER_ROUNDING_VALUE = 0.5f

internal val Int.toDp: Int
    get() = (this * Resources.getSystem().displayMetrics.density + DP_INTEGER_ROUNDING_VALUE).toInt()

internal val Float.toDp: Int
    get() = (this * Resources.getSystem().displayMetrics.density + DP_INTEGER_ROUNDING_VALUE).toInt()
