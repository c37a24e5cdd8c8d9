/*
 * Serializable promo data where imageUrl follows three null-defaulted parts, so callers that omit
 * any of those parts must pass imageUrl by name.
 */
package ru.telvolin.paysdkcore.domain.model.simple.params

import java.io.Serializable

class ParamsAutoPaymentPromo(
    val discountBalance: ParamsAutoPaymentBalance? = null,
    val discountSchedule: ParamsAutoPaymentSchedule? = null,
    val cashback: ParamsAutoPaymentCashBack? = null,
    val imageUrl: String
) : Serializable
