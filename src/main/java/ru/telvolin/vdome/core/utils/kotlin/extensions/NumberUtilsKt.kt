/*
 * Formats numbers with up to three fraction digits, a dot separator and no trailing zeros. For
 * example, 3.0 gives "3", 2.5 gives "2.5", and a null Double gives "0".
 */
package ru.telvolin.vdome.core.utils.kotlin.extensions

import java.text.DecimalFormat
import java.text.DecimalFormatSymbols

fun Double?.cuteFormat(): String {
    if (this == null) {
        return "0"
    }
    return DecimalFormat("0.###").apply {
        decimalFormatSymbols = decimalFormatSymbols.apply { decimalSeparator = '.' }
    }.format(this)
}

fun Float.cuteFormat(): String = this.toDouble().cuteFormat()
