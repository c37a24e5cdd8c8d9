/*
 * Result-screen configuration for a successful auto payment, with optional buttons and result
 * data.
 */
package ru.telvolin.paysdk.presentation.result.model

internal class AutoPaySuccess(
    buttons: List<ButtonType>? = null,
    val autoPaymentData: AutoPaymentResult? = null
) : ResultScreenConfig(buttons = buttons)
