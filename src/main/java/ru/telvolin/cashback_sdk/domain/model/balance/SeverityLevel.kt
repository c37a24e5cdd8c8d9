/*
 * Four severity steps whose enum ordinal rises from None to Fatal.
 */
package ru.telvolin.cashback_sdk.domain.model.balance

internal enum class SeverityLevel {
    None,
    Warning,
    Error,
    Fatal
}
