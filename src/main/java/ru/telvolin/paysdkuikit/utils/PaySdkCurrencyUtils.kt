/*
 * Holds currency symbols, letter codes and numeric codes, and maps a numeric code string onto a
 * PaySdkCurrency.
 */
package ru.telvolin.paysdkuikit.utils

internal const val EMPTY_STRING = ""

internal const val CURRENCY_SYMBOL_RUB = "₽"
internal const val CURRENCY_SYMBOL_EUR = "€"
internal const val CURRENCY_SYMBOL_USD = "$"

internal const val CURRENCY_CODE_RUB = "RUB"
internal const val CURRENCY_CODE_RUR = "RUR"
internal const val CURRENCY_CODE_EUR = "EUR"
internal const val CURRENCY_CODE_USD = "USD"

internal const val CURRENCY_NUMBER_RUR = "810"
internal const val CURRENCY_NUMBER_RUB = "643"
internal const val CURRENCY_NUMBER_EUR = "978"
internal const val CURRENCY_NUMBER_USD = "840"

/**
 * Only "840" and "978" are matched, so any other string, including "643", "810" or an empty one,
 * yields RUB.
 */
internal fun String.getCurrency(): PaySdkCurrency {
    return when (this) {
        CURRENCY_NUMBER_USD -> PaySdkCurrency.USD
        CURRENCY_NUMBER_EUR -> PaySdkCurrency.EUR
        else -> PaySdkCurrency.RUB
    }
}
