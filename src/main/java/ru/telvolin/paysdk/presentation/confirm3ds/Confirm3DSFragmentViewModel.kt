/*
 * Defines the contract between the 3-D Secure fragment and its view model. LiveData streams carry
 * state to the screen, and the functions carry web view events and user actions back.
 */
package ru.telvolin.paysdk.presentation.confirm3ds

import androidx.lifecycle.LiveData
import ru.telvolin.paysdkcore.domain.model.confirm.PaymentConfirmInputType
import ru.telvolin.paysdkcore.domain.model.proceed.PaymentProceedThreeDS2Confirm
import ru.telvolin.paysdkcore.domain.model.process.PaymentProcessConfirmInfo

internal interface Confirm3DSFragmentViewModel {
    val inProgress: LiveData<Boolean>

    val paymentWebView3DSMessage: LiveData<PaymentProcessConfirmInfo>

    val paymentWebViewClean: LiveData<Boolean>
    val inProgress3DS2Proceed: LiveData<Boolean>

    val payment3DS2SFinishConfirm: LiveData<PaymentProceedThreeDS2Confirm>

    fun paymentConfirm(paymentWebViewResult: PaymentConfirmInputType)

    fun isWebViewLoading(isLoading: Boolean)

    fun onResume()

    fun onBack()

    fun onClosePressed()

    /**
     * Receives the raw 3DS2 parameter string that the web view hands over through
     * onThreeDS2ParamsResult.
     */
    fun proceed3DS2(threeDSParams: String)
}
