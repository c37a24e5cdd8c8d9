/*
 * Formats BigDecimal amounts as grouped money strings, either whole or split into integer digits,
 * fraction digits and separator for a callback. Patterns come from getDecimalFormat, which keeps
 * up to two fraction digits when hasRemainder is set or the value has a fraction, and none
 * otherwise.
 */
package ru.telvolin.paysdkuikit

import java.math.BigDecimal
import java.text.DecimalFormat

object PaySdkUIKitMoneyUtils {

    private const val DIGIT_SYMBOL = '0'
    private const val OPTIONAL_DIGIT_SYMBOL = '#'
    private const val GROUP_SEPARATOR_SYMBOL = ','
    private const val DECIMAL_SEPARATOR_SYMBOL = '.'
    private const val CURRENCY_SYMBOL = '₽'

    private const val DIGITS_GROUP_SIZE = 2
    private const val MAX_MONEY_PRECISION = 2

    fun getMoneyFormat(value: BigDecimal, hasRemainder: Boolean): String {
        // E.g. 10.50 has remainder 0.50, so the pattern is ",##0.##" and the result is "10.5" in a
        // locale using a dot; 10 with hasRemainder false gives "10".
        val remainder = value.remainder(BigDecimal.ONE)

        return getDecimalFormat(
            if (hasRemainder) {
                MAX_MONEY_PRECISION
            } else if (remainder.compareTo(BigDecimal.ZERO) == 0) {
                0
            } else {
                MAX_MONEY_PRECISION
            }
        ).format(value)

    }

    fun getMoneyFormat(
        value: BigDecimal,
        hasRemainder: Boolean,
        moneyParts: (intPart: String?, fractionPart: String?, separator: Char?) -> Unit
    ) {
        if (hasRemainder) {

            val integer = BigDecimal(value.toBigInteger())
            val integerPart = getDecimalFormat(MAX_MONEY_PRECISION).format(integer)
            // 12.50 gives remainder "0.50", so fraction is "50" with its trailing zero kept,
            // unlike the formatted path; 12 or 12.00 gives 0 and no fraction or separator.
            val fraction = value.remainder(BigDecimal.ONE).toString().replace("0.", "")
            // fraction part and separator are passed only for a non-zero fraction
            val hasFraction = fraction.toInt() > 0

            moneyParts.invoke(
                integerPart,
                if (hasFraction) fraction else null,
                if (hasFraction) DecimalFormat().decimalFormatSymbols.decimalSeparator
                else null
            )
        } else {
            moneyParts.invoke(
                getDecimalFormat(
                    if (value.remainder(BigDecimal.ONE).compareTo(BigDecimal.ZERO) == 0) 0
                    else MAX_MONEY_PRECISION
                ).format(value),
                null,
                null
            )
        }
    }

    private fun getDecimalFormat(fractionSize: Int): DecimalFormat {
        // Grouping size is the digit count after the comma, so ",##0" groups by three: 1234567
        // becomes "1,234,567" with the locale's separator. Fraction digits are optional '#', so
        // trailing zeros drop.
        val pattern = StringBuilder().apply {
            append(GROUP_SEPARATOR_SYMBOL)
            append(repeatDigit(DIGITS_GROUP_SIZE))
            append(DIGIT_SYMBOL)

            if (fractionSize > 0) {
                append(DECIMAL_SEPARATOR_SYMBOL)
                append(repeatDigit(fractionSize))
            }
        }.toString()

        return DecimalFormat(pattern)
    }

    fun getMoneyWithCurrencySymbol(value: BigDecimal, hasRemainder: Boolean) =
        "${getMoneyFormat(value, hasRemainder)} $CURRENCY_SYMBOL"

    private fun repeatDigit(repeat: Int): String {
        if (repeat <= 0) {
            return ""
        }

        val buffer = CharArray(repeat)
        for (i in repeat - 1 downTo 0) {
            buffer[i] = OPTIONAL_DIGIT_SYMBOL
        }

        return String(buffer)
    }
}
