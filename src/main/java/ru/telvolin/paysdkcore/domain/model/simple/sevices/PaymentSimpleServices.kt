/*
 * Wraps a read-only list of SimpleServiceParams and, unlike its items, is not Serializable.
 */
package ru.telvolin.paysdkcore.domain.model.simple.sevices

class PaymentSimpleServices(
    val services: List<SimpleServiceParams>
)
