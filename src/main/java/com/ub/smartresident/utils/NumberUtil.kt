/*
 * Rounds to the given number of decimals by multiplying by a power of ten, rounding, then dividing
 * back, so 2.346 with 2 gives 2.35.
 */
package com.ub.smartresident.utils

fun Float.roundToDecimals(numberOfDecimals: Int): Float {
    var multiplier = 1.0

    repeat(numberOfDecimals) { multiplier *= 10f }

    return (kotlin.math.round(this * multiplier) / multiplier).toFloat()
}


fun Double.roundToDecimals(numberOfDecimals: Int): Double {
    var multiplier = 1.0

    repeat(numberOfDecimals) { multiplier *= 10f }

    return kotlin.math.round(this * multiplier) / multiplier
}
