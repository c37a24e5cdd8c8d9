/*
 * Serializable result of a payment: operation date, identifiers and confirmation status.
 */
package ru.telvolin.paysdkcore.domain.model

import java.io.Serializable

class PaymentSuccessResult(

    val operationDate: String?,
    val paymentId: String?,
    val processingId: String?,
    val status: PaymentConfirmStatusType,
) : Serializable
