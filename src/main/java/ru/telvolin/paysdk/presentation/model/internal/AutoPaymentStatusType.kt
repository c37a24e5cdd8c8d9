/*
 * Names the two outcomes, error or success, of autopayment registration.
 */
package ru.telvolin.paysdk.presentation.model.internal

enum class AutoPaymentStatusType {
    REGISTER_ERROR, REGISTER_SUCCESS
}
