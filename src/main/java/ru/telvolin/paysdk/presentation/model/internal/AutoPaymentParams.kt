/*
 * Models the settings of the two autopayment variants as serializable objects; the sealed base
 * holds availability and an optional percent, and each subclass adds fields that can be changed in
 * place.
 */
package ru.telvolin.paysdk.presentation.model.internal

import java.io.Serializable
import java.math.BigDecimal
import java.util.Calendar

import ru.telvolin.paysdk.presentation.autopayment.model.AutoPaymentDateLimits

sealed class AutoPaymentParams(val isAvailable: Boolean, val percent: Int? = null) : Serializable {

    /**
     * Both subclasses pass isAvailable and percent straight to the base; Schedule's
     * isAmountChanged starts false unless a caller sets it.
     */
    class Schedule(
        isAvailable: Boolean,
        percent: Int? = null,
        var nextPaymentDate: Calendar,
        var autoPaymentDateLimits: AutoPaymentDateLimits,
        var amount: BigDecimal,
        var isAmountChanged: Boolean = false
    ) : AutoPaymentParams(isAvailable, percent)

    class Balance(
        isAvailable: Boolean,
        percent: Int? = null,
        var balanceThreshold: BigDecimal,
        var amount: BigDecimal,
        var amountMaxLimit: BigDecimal
    ) : AutoPaymentParams(isAvailable, percent)
}
