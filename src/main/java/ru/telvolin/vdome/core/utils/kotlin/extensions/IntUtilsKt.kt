/*
 * Clamps negatives to zero, so -3 gives 0; zero and positive values pass unchanged.
 */
package ru.telvolin.vdome.core.utils.kotlin.extensions

fun Int.getNoLessZero() = if (this < 0) 0 else this
