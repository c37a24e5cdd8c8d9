package ru.telvolin.paysdkuikit.utils

import java.math.BigDecimal
import java.text.DecimalFormat

internal object PaySdkMoneyUtils {
    /**
     * Количество символов после запятой сумм в копейках
     */
    private const val MAX_MONEY_PRECISION = 2
    private const val GROUP_SEPARATOR_SYMBOL = ','
    private const val DECIMAL_SEPARATOR_SYMBOL = '.'
    private const val DIGIT_SYMBOL = '0'
    private const val OPTIONAL_DIGIT_SYMBOL = '#'
    /**
     * Two optional digits plus the mandatory '0' give the pattern ",##0", so groups hold three
     * digits.
     */
    private const val DIGITS_GROUP_SIZE = 2

    /**
     * Округление и разделение на классы сумм. Дробные суммы форматируются
     * с точностью двух разрядов после запятой
     *
     * @param value           сумма
     * @param hasRemainder разбивка на копейки
     * @return отформатированная сумма
     */
    fun getMoneyFormat(
        value: BigDecimal,
        hasRemainder: Boolean
    ): String {
        // Fraction digits are optional '#', so 5.00 prints "5" and 5.50 prints "5.5" in both
        // branches.
        return if (hasRemainder) getDecimalFormat(MAX_MONEY_PRECISION).format(value)
        else getDecimalFormat(if (value.remainder(BigDecimal.ONE).compareTo(BigDecimal.ZERO) == 0)
            0 else MAX_MONEY_PRECISION
        ).format(value)
    }

    /**
     * Округление и разделение на классы сумм с точностью двух разрядов после запятой.
     * Разделяет сумму на 3 составляющих: целая часть, дробная часть и символ разделения целой и дробной части
     *
     * @param value           сумма
     * @param hasRemainder разбивка на копейки
     * @param moneyParts  возвращаемый лямбдой результат: целая часть, дробная часть и символ разделения целой и дробной части
     */
    fun getMoneyFormat(
        value: BigDecimal,
        hasRemainder: Boolean,
        moneyParts: (quantity: String, precision: String?, separatorSymbol: Char?) -> Unit
    ) {
        var value = value
        if (hasRemainder) {
            // toBigInteger truncates toward zero, so 1234.56 gives "1,234".
            val integerPart = getDecimalFormat(MAX_MONEY_PRECISION)
                .format(BigDecimal(value.toBigInteger()))
            value = value.remainder(BigDecimal.ONE)
            // Digits come straight from the scale, unrounded: 0.50 gives "50" and 0.345 gives
            // "345".
            val precision = value.toString().replace("0.", "")
            var separatorSymbol: Char? = null
            // A zero fraction such as 12.00 ("00") yields no precision and no separator. A
            // negative remainder parses below zero and is dropped too.
            if (precision.toInt() > 0) {
                // Taken from the default locale, which also supplies the separators
                // getDecimalFormat prints.
                separatorSymbol = DecimalFormat().decimalFormatSymbols.decimalSeparator
            }
            moneyParts.invoke(
                integerPart,
                if (separatorSymbol != null) precision else null,
                separatorSymbol
            )
        } else {
            val isFraction = value.remainder(BigDecimal.ONE)
                .compareTo(BigDecimal.ZERO) != 0
            val quantity = getDecimalFormat(if (isFraction) MAX_MONEY_PRECISION else 0)
                .format(value)
            moneyParts.invoke(quantity, null, null)
        }
    }

    /**
     * Создает формат количества знаков после запятой
     *
     * @param maxPrecision количество знаков после запятой
     * @return DecimalFormat
     */
    private fun getDecimalFormat(maxPrecision: Int): DecimalFormat {
        val pattern = StringBuilder()
        pattern.append(GROUP_SEPARATOR_SYMBOL)
        pattern.append(repeatDigit(DIGITS_GROUP_SIZE))
        pattern.append(DIGIT_SYMBOL)
        if (maxPrecision > 0) {
            pattern.append(DECIMAL_SEPARATOR_SYMBOL)
            pattern.append(repeatDigit(maxPrecision))
        }
        // Pattern ',' and '.' are placeholders for the locale's symbols. Rounding is
        // DecimalFormat's default HALF_EVEN, so 2.345 gives "2.34".
        return DecimalFormat(pattern.toString())
    }

    /**
     * Заполнение указанное количество раз символом OPTIONAL_DIGIT_SYMBOL
     *
     * @param repeat сколько раз
     * @return строка из повторенных символов
     */
    private fun repeatDigit(repeat: Int): String {
        if (repeat <= 0) return EMPTY_STRING
        val buf = CharArray(repeat)
        for (i in repeat - 1 downTo 0) {
            buf[i] = OPTIONAL_DIGIT_SYMBOL
        }
        return String(buf)
    }

    /**
     * Возвращает сформатированную денежную сумму с указанием валюты из [currencySymbol]
     *
     * @param currencySymbol строковое значение валюты в виде ISO символьного кода или символа
     * @param value сумма
     * @param hasRemainder разбивка на копейки
     */
    fun getMoneyWithCurrencySymbol(
        currencySymbol: String,
        value: BigDecimal,
        hasRemainder: Boolean
    ): String {
        // The symbol or code is appended unchanged after one space.
        return "${getMoneyFormat(value, hasRemainder)} $currencySymbol"
    }
}
