/*
 * Holds a required autoPaymentId, and autoPaymentURL defaults to null when it is omitted.
 */
package ru.telvolin.paysdkcore.domain.model.simple.auto.response

class AutoPaymentRegister(
    val autoPaymentId: String,
    val autoPaymentURL: String? = null
)
