/*
 * Serializable holder whose paymentTools list stays mutable after construction and whose
 * paymentMethods may be null, so serializing it needs those contents to be serializable too.
 */
package ru.telvolin.paysdkcore.domain.model.simple.methods

import java.io.Serializable

import ru.telvolin.paysdkcore.domain.model.PaymentMethodTool
import ru.telvolin.paysdkcore.domain.model.PaymentMethodsDomainModel

class SimplePaymentMethods(
    val paymentTools: MutableList<PaymentMethodTool>,
    val paymentMethods: PaymentMethodsDomainModel?
) : Serializable
