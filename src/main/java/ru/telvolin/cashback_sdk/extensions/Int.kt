package ru.telvolin.cashback_sdk.extensions

import android.content.res.Resources

/**
 * Переводит Int в dp
 */

fun Int.toDp(): Int {
    // Uses the system density, not an activity's, and truncates: 301 at density 2.0 gives 150.
    val density = Resources.getSystem().displayMetrics.density
    return (this / density).toInt()
}

/**
 * Переводит Int в px
 */
fun Int.toPx(): Int {
    val density = Resources.getSystem().displayMetrics.density
    return (this * density).toInt()
}
