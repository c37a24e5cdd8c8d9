/*
 * Serializable pair of availability flags plus an optional promo that defaults to null.
 */
package ru.telvolin.paysdkcore.domain.model.simple.params

import java.io.Serializable

class ParamsAutoPayment(
    val balanceAvailable: Boolean,
    val scheduleAvailable: Boolean,
    val promo: ParamsAutoPaymentPromo? = null
) : Serializable
