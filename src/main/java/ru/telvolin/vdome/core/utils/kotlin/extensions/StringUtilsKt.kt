/*
 * Parses decimal strings written with a comma or a dot, cutting (not rounding) to three fraction
 * digits. appendNotNull adds a formatted string resource only when the value is non-null.
 */
package ru.telvolin.vdome.core.utils.kotlin.extensions

import android.content.Context
import ru.telvolin.vdome.core.utils.Utils

fun String.toNormalDouble(): Double {
    val str = this.replace(',', '.')
    val dotPosition = str.indexOf('.')
    if (dotPosition == -1) return str.toDouble()
    // For example, "1,23456" becomes "1.23456" with the dot at 1; 7 - 1 = 6 > 3, so "1.234" is
    // parsed. Text that is not a number throws NumberFormatException.
    if (this.length - dotPosition > 3) {
        return str.substring(0, dotPosition + 4).toDouble()
    }
    return str.toDouble()
}

internal fun StringBuilder.appendNotNull(context: Context, stringRes: Int, value: Double?) {
    value?.let {
        this.append(
            Utils.getString(
                context, stringRes, value.cuteFormat()
            )
        )
    }
}
