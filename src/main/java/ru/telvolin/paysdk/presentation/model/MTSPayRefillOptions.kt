/*
 * Refill settings: serviceToken is the only required value, while amount and service stay mutable
 * and nullable.
 */
package ru.telvolin.paysdk.presentation.model

import java.io.Serializable
import java.math.BigDecimal

data class MTSPayRefillOptions(
    // обузательный параметр для определения сервиса
    val serviceToken: String,

    var amount: BigDecimal? = null,
    var service: MTSPayRefillServiceOptions? = null
) : Serializable
