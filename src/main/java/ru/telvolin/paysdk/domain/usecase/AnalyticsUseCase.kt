/*
 * Declares one analytics hook per user action or screen outcome in the payment flow. Every method
 * returns Unit, so callers get nothing back and implementations can only record the event. Hooks
 * are grouped by flow stage: closing the SDK, per-step errors, form input, payment result,
 * autopayment setup and receipt channel choices, and service selection.
 */
package ru.telvolin.paysdk.domain.usecase

import ru.telvolin.paysdk.presentation.result.model.ButtonType
import ru.telvolin.paysdkuikit.InputCardFormType

public interface AnalyticsUseCase {
    public fun sendOpenEvent()

    public fun onButtonCloseSDKStep1()
    public fun onButtonCloseSDKStep2()
    public fun onButtonCloseSDKStep3()
    public fun onButtonCloseSDK3DSStep2()

    /**
     * Errors arrive as free text rather than a domain error type, so callers must turn their error
     * into a String before reporting it.
     */
    public fun onErrorStep1(error: String)
    public fun onErrorStep2(error: String)
    public fun onErrorStep3(error: String)

    public fun onButtonCloseSDKCheckStep2()

    public fun onInputCardFormChanged(inputCardFormType: InputCardFormType)
    public fun onInputPhoneFormCheckCompleted()
    public fun onInputEmailFormCheckCompleted()

    public fun onPayInProgress()
    public fun onTapResultButton(buttonType: ButtonType)
    public fun onPaySuccess()
    public fun onPayError()

    public fun onTapOpenAPResult()
    public fun onTapChangeAPResult()
    public fun onTapParamsAPResult()
    public fun onButtonAPResultSettings()

    /**
     * This and the autopayment balance and schedule hooks below take an afterPay flag, which lets
     * one hook report the same tap in two different contexts.
     */
    public fun onButtonBackAP(afterPay: Boolean)
    public fun onButtonSaveCheckEmailTap()
    public fun onButtonSaveCheckSMSTap()
    public fun onButtonSaveCheckDontTap()
    public fun onButtonCancelCheckEmailTap()
    public fun onButtonCancelCheckSMSTap()
    public fun onButtonCancelCheckDontTap()

    public fun onButtonAPSettings()
    public fun onAPSwitchOn()
    public fun onAPSwitchOff()

    public fun onTapSaveAPBalance(afterPay: Boolean)
    public fun onTapCancelAPBalance(afterPay: Boolean)
    public fun onTapEditBalanceThreshold(afterPay: Boolean)
    public fun onTapInfoBalanceThreshold(afterPay: Boolean)
    public fun onTapEditBalanceAmount(afterPay: Boolean)
    public fun onTapEditBalanceLimit(afterPay: Boolean)
    public fun onTapInfoBalanceLimit(afterPay: Boolean)
    public fun onTapBalanceTab(afterPay: Boolean)

    public fun onTapSaveAPSchedule(afterPay: Boolean)
    public fun onTapCancelAPSchedule(afterPay: Boolean)
    public fun onTapEditScheduleDate(afterPay: Boolean)
    public fun onTapEditScheduleAmount(afterPay: Boolean)
    public fun onTapScheduleTab(afterPay: Boolean)

    public fun onTapCheckEmailChannel()
    public fun onTapCheckSMSChannel()
    public fun onTapCheckDontSend()

    public fun onAPSuccess()
    public fun onAPError()

    public fun onInputCompletedServicePhone()
    public fun onInputCompletedServiceBill()
    public fun onTabServiceTap(tabName: String)
    public fun onServiceTap(serviceName: String)
    public fun onPaymentToolTap()
    public fun onButtonPayTap()
    /**
     * The amount is passed as a String rather than a number, so this interface imposes no numeric
     * formatting or validation.
     */
    public fun onPreparedAmountTap(amount: String)

    public fun onChangeServiceClicked()
}
