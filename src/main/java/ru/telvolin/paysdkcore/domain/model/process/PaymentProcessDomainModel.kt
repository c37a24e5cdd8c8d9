/*
 * Pairs the chosen payment tool with an optional additional process step, which is absent by
 * default.
 */
package ru.telvolin.paysdkcore.domain.model.process

import ru.telvolin.paysdkcore.domain.model.PaymentMethodTool

class PaymentProcessDomainModel(
    val paymentTool: PaymentMethodTool,
    val additionalProcess: PaymentAdditionalProcess? = null
)
