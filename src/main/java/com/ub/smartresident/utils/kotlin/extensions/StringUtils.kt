/*
 * String helpers for numbers and phones: comma-to-dot conversion, a ten-character phone layout,
 * decimal parsing cut to three fractional digits, and appending a formatted value only when it is
 * present.
 */
package com.ub.smartresident.utils.kotlin.extensions

import android.content.Context
import androidx.annotation.StringRes
import ru.telvolin.vdome.core.utils.Utils
import ru.telvolin.vdome.core.utils.kotlin.extensions.cuteFormat

/**
 * Заменяет в строке `,` на `.`
 */
fun String.convertCommaToDot(): String {
    return this.replace(',' , '.')
}

fun String.toPhoneNumberFormatSimple(): String {
    if (this.isEmpty()) {
        return ""
    }
    val digets = this.toCharArray()

    // Only exactly ten characters are laid out, and they are not checked to be digits; 9161234567
    // becomes +7 916 123-45-67, and any other length comes back unchanged.
    if (digets.size != 10) {
        return this
    }

    return StringBuilder()
        .append("+7 ")
        .append(digets[0])
        .append(digets[1])
        .append(digets[2])
        .append(" ")

        .append(digets[3])
        .append(digets[4])
        .append(digets[5])
        .append("-")

        .append(digets[6])
        .append(digets[7])
        .append("-")

        .append(digets[8])
        .append(digets[9])
        .toString()
}

/**
 * Заменяет ',' на '.', обрезает дробную часть до трёх знаков
 * и преобразует строку в Double
 */
fun String.toNormalDouble(): Double {
    var decimalText = this.replace(',', '.')
    val index = decimalText.indexOf('.')

    // length minus index is at most 3 when two or fewer digits follow the dot; such text, or text
    // with no dot, parses as it is.
    if (index == -1 || ((decimalText.length - index) <= 3)) {
        return decimalText.toDouble()
    } else {
        // Keeps the dot and three digits: 3,14159 becomes 3.14159, index 1, end 5, giving 3.141;
        // the fraction is cut, not rounded.
        var end = index + 3 + 1
        decimalText = decimalText.substring(0, end)
        return decimalText.toDouble()
    }
}

inline fun StringBuilder.appendNotNull(context: Context, @StringRes stringRes: Int, value: Double?) {
    // A null value appends nothing.
    value?.let {
        append(Utils.getString(context, stringRes, it.cuteFormat()))
    }
}
