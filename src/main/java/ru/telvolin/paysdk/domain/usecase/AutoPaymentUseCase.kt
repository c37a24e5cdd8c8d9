/*
 * Declares the autopayment settings flow: initializing options, listing and saving params,
 * validating balance and schedule input, and supplying an initial date and message.
 */
package ru.telvolin.paysdk.domain.usecase

import java.math.BigDecimal
import java.util.Calendar
import ru.telvolin.paysdk.presentation.autopayment.model.AutoPaymentFragmentMessage
import ru.telvolin.paysdk.presentation.model.internal.AutoPaymentParams

internal interface AutoPaymentUseCase {

    fun getAutoPaymentMessage(): AutoPaymentFragmentMessage?

    fun getAvailableAutoPaymentParams(): List<AutoPaymentParams>

    fun getCurrentAutoPaymentParams(): AutoPaymentParams?

    fun saveCurrentAutoPaymentParams(params: AutoPaymentParams)

    fun isCorrectBalanceParams(amount: BigDecimal, amountLimit: BigDecimal): Boolean

    /**
     * The date parameter is nullable, so the check must also cover the case where no date has been
     * chosen.
     */
    fun isCorrectScheduleParams(amount: BigDecimal, date: Calendar?): Boolean

    fun getInitialDate(): Calendar

    fun initAutoPayments()
}
