/*
 * Result-screen configuration for a successful payment.
 */
package ru.telvolin.paysdk.presentation.result.model

import java.math.BigDecimal

import ru.telvolin.paysdkcore.domain.model.PaymentConfirmStatusType
import ru.telvolin.paysdkcore.domain.model.info.PaymentScenarioType

/**
 * Every field except paymentStatusType defaults to null, so callers can build this from partial
 * payment data. The confirm status must always be given.
 */
internal class PaySuccess(
    buttons: List<ButtonType>? = null,
    val serviceName: String? = null,
    val payDetails: String? = null,
    val amount: BigDecimal? = null,
    val paymentToolsName: String? = null,
    val subscriptionDescription: String? = null,
    val isVerifyPayment: Boolean? = null,
    val scenarioType: PaymentScenarioType? = null,
    val autoPaymentData: AutoPaymentResult? = null,
    val paymentStatusType: PaymentConfirmStatusType
) : ResultScreenConfig(buttons = buttons)
