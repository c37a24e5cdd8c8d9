/*
 * The three currencies that numeric currency codes resolve to.
 */
package ru.telvolin.paysdkuikit.utils

internal enum class PaySdkCurrency {
    RUB, EUR, USD
}
