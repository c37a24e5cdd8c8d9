/*
 * Immutable request value pairing an AutoPaymentRegisterCondition with a non-null BigDecimal
 * amount.
 */
package ru.telvolin.paysdkcore.domain.model.simple.auto.request

import java.math.BigDecimal

class AutoPaymentRegisterDomain(
    val condition: AutoPaymentRegisterCondition,
    val amount: BigDecimal
)
