/*
 * Serializable selection state: available payment methods and the current tool, both null until
 * set, plus the last selected position, which starts at 0.
 */
package ru.telvolin.paysdk.presentation.model.internal

import java.io.Serializable

import ru.telvolin.paysdkcore.domain.model.PaymentMethodTool
import ru.telvolin.paysdkcore.domain.model.simple.methods.SimplePaymentMethods

class PaymentTools(
    var paymentMethods: SimplePaymentMethods? = null,
    var currentPaymentTool: PaymentMethodTool? = null,
    var lastSelectedPositionPaymentTool: Int = 0
) : Serializable
