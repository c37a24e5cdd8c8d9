/*
 * Declares the state an auto-payment screen observes and the user events it reports back. LiveData
 * fields hold the payment result, progress, messages, save availability, the list of auto-payment
 * options, the selected option, the tab position and a starting calendar. The on-methods carry
 * taps and edited BigDecimal amounts or Calendar dates back to the implementation.
 */
package ru.telvolin.paysdk.presentation.autopayment

import androidx.lifecycle.LiveData
import java.math.BigDecimal
import java.util.Calendar
import ru.telvolin.paysdk.presentation.autopayment.model.AutoPaymentFragmentMessage
import ru.telvolin.paysdk.presentation.model.MTSPayResultMessage
import ru.telvolin.paysdk.presentation.model.internal.AutoPaymentParams

internal interface AutoPaymentFragmentViewModel {

    val resultPay: LiveData<MTSPayResultMessage>
    val inProgress: LiveData<Boolean>
    val autoPaymentFragmentMessage: LiveData<AutoPaymentFragmentMessage>
    val saveAvailable: LiveData<Boolean>
    val availableAutoPayments: LiveData<List<AutoPaymentParams>>
    val currentAutoPayment: LiveData<AutoPaymentParams>
    val currentTabPosition: LiveData<Int>
    val initialCalendar: LiveData<Calendar>

    fun onStart()
    fun onCancelClicked()
    fun onButtonSaveClicked()
    fun onBackClicked()
    fun onTabSelected(position: Int)

    fun onBalanceThresholdHelpClicked()
    fun onBalanceThresholdChanged(balanceThreshold: BigDecimal)
    fun onEditBalanceThresholdTap()
    fun onBalanceLimitHelpClicked()
    fun onBalanceAmountLimitChanged(amountLimit: BigDecimal)
    fun onEditBalanceLimitTap()
    fun onBalanceAmountChanged(amount: BigDecimal)
    fun onEditBalanceAmountTap()

    fun onCalendarImageClicked()
    /**
     * The date is nullable, so an implementation must handle a cleared date.
     */
    fun onScheduleDateChanged(date: Calendar?)
    fun onEditScheduleDateTap()
    fun onScheduleAmountChanged(amount: BigDecimal)
    fun onEditScheduleAmountTap()
}
