/*
 * Enumerates the two autopayment kinds, used as map keys in AvailableAutoPayments.
 */
package ru.telvolin.paysdk.presentation.model.internal

enum class AutoPaymentType {
    BALANCE,
    SCHEDULE
}
