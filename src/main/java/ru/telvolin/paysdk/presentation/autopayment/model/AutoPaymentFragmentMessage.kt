package ru.telvolin.paysdk.presentation.autopayment.model

import ru.telvolin.paysdkcore.domain.model.PaymentMethodTool

/**
 * What the auto-payment screen's title tells: the service, its payment details and the payment tool.
 */
internal class AutoPaymentFragmentMessage(
    val serviceType: ServiceType,
    val serviceName: String,
    val payDetails: String,
    val paymentTool: PaymentMethodTool,
    val autoPaymentTextType: AutoPaymentTextType
)
