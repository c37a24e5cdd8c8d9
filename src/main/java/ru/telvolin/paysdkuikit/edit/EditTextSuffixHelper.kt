package ru.telvolin.paysdkuikit.edit

import android.text.Editable
import android.text.Spannable
import android.text.style.ForegroundColorSpan

/**
 * Длина телефона участвующего в замене.
 * */
const val DEFAULT_PHONE_LENGTH = 11

/**
 * Длина телефона без префикса в виде "7" или "8".
 * */
const val PHONE_LENGTH_WITHOUT_PREFIX = 10

/**
 * Возможные префиксы номера телефона.
 * */
val phonesPrefix = arrayOf("7", "8")

/**
 * Получить значение номера телефона из строки формата "+7 (900) 000-00-00".
 *
 * @param prefixToRemove список возможных префиксов, которые следует удалить из номера.
 * @param defaultPhoneNumbersLength базовая длина номера телефона.
 * @return номер без префикса или исходная строка, если префикс не найден.
 * */
fun String.clearPhoneNumber(
    prefixToRemove: Array<String> = phonesPrefix,
    defaultPhoneNumbersLength: Int = DEFAULT_PHONE_LENGTH
): String {
    // Only the digits are checked. For example, "+7 (900) 000-00-00" gives "79000000000", which
    // has 11 digits and starts with "7", so the result is "9000000000".
    val noSymbols = replace("[^0-9]".toRegex(), "")
    if (noSymbols.length == defaultPhoneNumbersLength) {
        // Prefixes are tried in array order, and the first one that matches is the one removed.
        prefixToRemove.forEach {
            if (noSymbols.startsWith(it)) {
                return noSymbols.substring(it.length)
            }
        }
    }
    // Any other digit count, or a prefix that doesn't match, returns the receiver unchanged, with
    // its symbols still in it.
    return this
}

/**
 * Окрасить буквы в серый цвет, остальные символы — в чёрный.
 */
fun createSpannableForDate(editable: Editable, greyColor: Int, blackColor: Int) {
    try {
        for (i in editable.indices) {
            val curr = editable[i]
            // Each character gets its own one-character span. Exclusive bounds keep text typed
            // next to it from inheriting its colour.
            editable.setSpan(
                ForegroundColorSpan(
                    if (Character.isLetter(curr)) {
                        greyColor
                    } else {
                        blackColor
                    }
                ),
                i,
                i + 1,
                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
            )
        }
    } catch (ex: IndexOutOfBoundsException) {
        ex.printStackTrace()
    }
}
