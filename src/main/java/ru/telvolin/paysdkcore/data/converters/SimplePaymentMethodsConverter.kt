/*
 * Wraps the simple payment-methods response as SimplePaymentMethods, passing each element's
 * conversion to the injected PaymentConverter.
 */
package ru.telvolin.paysdkcore.data.converters

import ru.telvolin.paysdkcore.data.model.simple.methods.response.SimplePaymentMethodsResponse
import ru.telvolin.paysdkcore.domain.model.simple.methods.SimplePaymentMethods

class SimplePaymentMethodsConverter(private val paymentConverter: PaymentConverter) {

    /**
     * A missing paymentTools list becomes a new empty mutable list, so that field is never null,
     * while a missing paymentMethods stays null.
     */
    fun convertToDomain(response: SimplePaymentMethodsResponse): SimplePaymentMethods {
        return SimplePaymentMethods(
            paymentTools = response.paymentTools
                ?.map { paymentConverter.convertPaymentToolsToDomain(it) }
                ?.toMutableList() ?: mutableListOf(),
            paymentMethods = response.paymentMethods
                ?.let { paymentConverter.convertPaymentMethodToDomain(it) }
        )
    }
}
