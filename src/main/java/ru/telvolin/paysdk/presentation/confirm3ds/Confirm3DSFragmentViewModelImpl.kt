/*
 * Drives the 3-D Secure confirmation screen by running use-case calls on the io scheduler and
 * handling their results on the main thread. A started confirmation may chain an auto payment
 * registration before the success result is stored and the result screen is shown. The inProgress
 * flag is shared by confirmation, registration and web view loading, while the 3DS2 proceed step
 * uses its own flag. onResume either restarts a pending confirmation or republishes the stored
 * confirm info for the web view.
 */
package ru.telvolin.paysdk.presentation.confirm3ds

import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

import ru.telvolin.paysdk.MTSPaySdkUI
import ru.telvolin.paysdk.domain.usecase.AnalyticsUseCase
import ru.telvolin.paysdk.domain.usecase.AutoPaymentRegisterUseCase
import ru.telvolin.paysdk.domain.usecase.PaymentConfirmUseCase
import ru.telvolin.paysdk.ext.getErrorMessage
import ru.telvolin.paysdk.presentation.model.internal.AutoPaymentStatusType
import ru.telvolin.paysdkcore.domain.model.PaymentSuccessResult
import ru.telvolin.paysdkcore.domain.model.confirm.PaymentConfirmInputType
import ru.telvolin.paysdkcore.domain.model.proceed.PaymentProceedThreeDS2Confirm
import ru.telvolin.paysdkcore.domain.model.process.PaymentProcessConfirmInfo
import ru.telvolin.paysdkcore.utils.ext.paySdkSubscribeEx
import ru.telvolin.paysdkuikit.base.PaySdkBaseViewModel
import ru.telvolin.paysdkuikit.ext.SingleLiveEvent

internal class Confirm3DSFragmentViewModelImpl(
    private val paymentConfirmUseCase: PaymentConfirmUseCase,
    private val autoPaymentRegisterUseCase: AutoPaymentRegisterUseCase,
    private val analyticsUseCase: AnalyticsUseCase
) : PaySdkBaseViewModel(), Confirm3DSFragmentViewModel {

    /**
     * Set only from onResume, and only when the stored info differs from the current value, so a
     * resume does not re-deliver the same info.
     */
    override val paymentWebView3DSMessage = SingleLiveEvent<PaymentProcessConfirmInfo>()

    override val payment3DS2SFinishConfirm = SingleLiveEvent<PaymentProceedThreeDS2Confirm>()

    override val paymentWebViewClean = SingleLiveEvent<Boolean>()

    /**
     * Written by confirmation, registration and isWebViewLoading alike, so the last writer decides
     * what the screen shows.
     */
    override val inProgress = SingleLiveEvent<Boolean>()

    override val inProgress3DS2Proceed = SingleLiveEvent<Boolean>()

    /**
     * A success with a null result does nothing further. Any error logs step-2 analytics and still
     * opens the result screen, without storing a payment result.
     */
    override fun paymentConfirm(inputType: PaymentConfirmInputType) {
        untilCleared(
            paymentConfirmUseCase.startConfirm(inputType)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doOnSubscribe { inProgress.value = true }
                .doFinally {
                    // progress stays on while the auto payment registration follows
                    if (!autoPaymentRegisterUseCase.isShouldRegisterAutoPayment) {
                        inProgress.value = false
                    }
                }
                .paySdkSubscribeEx(
                    { confirmResult ->
                        confirmResult.result?.let { paymentResult ->
                            if (autoPaymentRegisterUseCase.isShouldRegisterAutoPayment) {
                                // Registration runs before the success view, so inProgress is left
                                // on by the doFinally above and switched off by the registration
                                // chain.
                                registerAutoPayment(paymentResult)
                            } else {
                                showSuccessPaymentResultView(paymentResult)
                            }
                        }
                    },
                    {
                        analyticsUseCase.onErrorStep2(it.payError.getErrorMessage())
                        MTSPaySdkUI.instance.navigationRouter.showResultPayScreen()
                    }
                )
        )
    }

    /**
     * The payment has already succeeded here, so the success view is shown whatever the
     * registration outcome, and that outcome is recorded separately through
     * setAutoPaymentRegisterResult.
     */
    private fun registerAutoPayment(paymentSuccessResult: PaymentSuccessResult) {
        untilCleared(
            autoPaymentRegisterUseCase.registerAutoPayment()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doOnSubscribe { inProgress.value = true }
                .doFinally {
                    inProgress.value = false
                    // Placed in doFinally so it runs after success, after error, and also on
                    // disposal.
                    showSuccessPaymentResultView(paymentSuccessResult)
                }
                .paySdkSubscribeEx(
                    {
                        // The subscriber callbacks run before doFinally, so the status is recorded
                        // before navigation.
                        autoPaymentRegisterUseCase.setAutoPaymentRegisterResult(AutoPaymentStatusType.REGISTER_SUCCESS)
                    },
                    {
                        analyticsUseCase.onErrorStep2(it.payError.getErrorMessage())
                        autoPaymentRegisterUseCase.setAutoPaymentRegisterResult(AutoPaymentStatusType.REGISTER_ERROR)
                    }
                )
        )
    }

    private fun showSuccessPaymentResultView(paymentSuccessResult: PaymentSuccessResult) {
        // The result is stored first, so it is already in place when the result screen opens.
        paymentConfirmUseCase.setPaymentResult(paymentSuccessResult)
        MTSPaySdkUI.instance.navigationRouter.showResultPayScreen()
    }

    /**
     * Uses inProgress3DS2Proceed rather than inProgress, so this step does not clear the
     * confirmation spinner. If both result and confirm are present, the success view is shown and
     * confirm is still emitted afterwards.
     */
    override fun proceed3DS2(params: String) {
        untilCleared(
            paymentConfirmUseCase.proceed3DS2(params)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doOnSubscribe { inProgress3DS2Proceed.value = true }
                .doFinally { inProgress3DS2Proceed.value = false }
                .paySdkSubscribeEx(
                    { proceed3DS2ThreeDS2Result ->
                        proceed3DS2ThreeDS2Result.result?.let { showSuccessPaymentResultView(it) }
                        proceed3DS2ThreeDS2Result.confirm?.let { payment3DS2SFinishConfirm.value = it }
                    },
                    {
                        analyticsUseCase.onErrorStep2(it.payError.getErrorMessage())
                        MTSPaySdkUI.instance.navigationRouter.showResultPayScreen()
                    }
                )
        )
    }

    override fun isWebViewLoading(isLoading: Boolean) {
        // Shares the flag with the Rx chains, so a finished page load can hide progress while a
        // request is still running.
        inProgress.value = isLoading
    }

    override fun onResume() {
        // A non-null input type from isConfirmStarted means a confirmation should resume, and it
        // is started again.
        paymentConfirmUseCase.isConfirmStarted()?.let { confirmInputType ->
            paymentConfirm(confirmInputType)
        } ?: run {
            if (paymentWebView3DSMessage.value != paymentConfirmUseCase.getPaymentProcessConfirmInfo()) {
                paymentWebView3DSMessage.value =
                    paymentConfirmUseCase.getPaymentProcessConfirmInfo()
            }
        }
    }

    override fun onBack() {
        // Returns to the payment form; no request is cancelled here.
        MTSPaySdkUI.instance.navigationRouter.showPayFragment()
    }

    override fun onClosePressed() {
        // Only records analytics; closing itself is handled elsewhere.
        analyticsUseCase.onButtonCloseSDK3DSStep2()
    }
}
