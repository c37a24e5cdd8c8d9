/*
 * Computes a 31-based polynomial hash, e.g. "ab" gives 31*97+98 = 3105.
 */
package ru.telvolin.push.utils.extensions

internal fun String.hash() : Int {
    var h = 0
    if (isNotEmpty()) {
        for (element in this) {
            h = 31 * h + element.code
        }
    }
    return h
}
