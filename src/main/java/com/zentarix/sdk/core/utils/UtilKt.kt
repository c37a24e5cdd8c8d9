/*
 * Converts between milliseconds and seconds.
 */
@file:JvmName("UtilKt")

package com.zentarix.sdk.core.utils

import java.util.concurrent.TimeUnit

/**
 * Rounds half up, so 1500 ms gives 2.
 */
fun Long.toSeconds() = Math.round(this / 1000.0).toInt()

fun Long.toSecondsAsDouble(): Double = this / TimeUnit.SECONDS.toMillis(1).toDouble()

fun Int.ofSeconds() = this * 1000L
