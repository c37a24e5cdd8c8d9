/*
 * Groups an Int's digits in threes separated by no-break spaces.
 */
package ru.telvolin.cashback_sdk.extensions

/**
 * Разделить число int без пробелов
 */
internal fun Int.separateWithoutSpace(): String {
    val builder = StringBuilder()
    var value = this

    if (value == 0) {
        return "0"
    }

    if (value < 1000) {
        builder.insert(0, value)
    } else {
        while (value != 0) {
            val thousand = value % 1000
            value /= 1000

            if (value != 0) {
                // Lower groups are zero-padded: 1005002 splits into 1, 005 and 002, giving 1 005
                // 002; only the leading group is unpadded.
                builder.insert(0, "\u00A0" + String.format("%03d", thousand))
            } else {
                builder.insert(0, "$thousand")
            }
        }
    }

    return builder.toString()
}
