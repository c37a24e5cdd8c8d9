/*
 * Serializable holder of optional card and SBP payment methods, either may be null.
 */
package ru.telvolin.paysdkcore.domain.model

import java.io.Serializable

class PaymentMethodsDomainModel(
    val card: CardMethodDomainModel? = null,
    val sbp: SBPPayMethodDomainModel? = null,
) : Serializable
