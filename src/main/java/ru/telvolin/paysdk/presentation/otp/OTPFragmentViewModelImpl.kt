/*
 * Drives the one-time-code step of a payment: it tracks the time until a code may be resent, sends
 * entered codes and resend requests, and routes each outcome. The use case supplies the stored
 * code message. configTimer turns its timestamps into whole seconds and starts a countdown that
 * updates otpTimeLeft. Requests run on the io scheduler, deliver results on the main thread and
 * toggle inProgress around each call. A confirmed code and any fatal error lead to the result
 * screen, and other errors become inline or toast messages.
 */
package ru.telvolin.paysdk.presentation.otp

import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import ru.telvolin.paysdk.MTSPaySdkUI
import ru.telvolin.paysdk.domain.usecase.OTPUseCase
import ru.telvolin.paysdkcore.domain.exception.PaySdkException
import ru.telvolin.paysdkcore.domain.model.ErrorType
import ru.telvolin.paysdkcore.domain.model.confirm.PaymentConfirm
import ru.telvolin.paysdkcore.domain.model.sms.ResendSMS
import ru.telvolin.paysdkcore.utils.ext.paySdkSubscribeEx
import ru.telvolin.paysdkuikit.base.PaySdkBaseViewModel
import ru.telvolin.paysdkuikit.ext.SingleLiveEvent
import ru.telvolin.paysdkuikit.utils.PaySdkCountDownTimer

class OTPFragmentViewModelImpl(
    private val otpUseCase: OTPUseCase,
) : PaySdkBaseViewModel(), OTPFragmentViewModel {

    override val inProgress = SingleLiveEvent<Boolean>()
    override val otpTimeLeft = SingleLiveEvent<Int>()
    override val otpErrorMessage = SingleLiveEvent<String>()
    override val toastErrorMessage = SingleLiveEvent<String>()
    override val phoneText = SingleLiveEvent<String>()


    private var otpTimer: PaySdkCountDownTimer? = null

    private fun configTimer() {
        // With no message from the use case, nothing is published and any running timer is left as
        // it is.
        otpUseCase.getOtpMessage()?.let { message ->
            phoneText.value = message.phone
            // Deadline is the acceptance time plus the resend delay in seconds. Example: accepted
            // at 1,000,000 ms with a 60 s delay and now at 1,030,500 ms gives 29,500 / 1000 = 29.
            // Integer division truncates, so less than a full second left yields 0.
            val timeLeft = ((message.otpTimeAcceptedResponse +
                    message.leftUntilResendAttempt * 1000L -
                    System.currentTimeMillis()) / 1000).toInt()
            if (timeLeft > 0) {
                otpTimeLeft.value = timeLeft
                // The old timer is dropped first so that resends and repeated onStart calls never
                // leave two countdowns writing the same value.
                cancelOTPTimer()
                startOTPTime()
            } else {
                otpTimeLeft.value = 0
            }
        }
    }

    //start timer
    private fun startOTPTime() {
        // Relies on otpTimeLeft having just been set by configTimer, its only caller. For example,
        // 29 becomes 29,000 passed to the timer.
        val countDown: Long? = otpTimeLeft.value?.toLong()?.times(1000)
        otpTimer = PaySdkCountDownTimer(countDown!!)
        otpTimer?.setCountDownTime {
            otpTimeLeft.value = it
        }
        otpTimer?.start()
    }

    //cancel timer
    private fun cancelOTPTimer() {
        otpTimer?.cancelWithOutNotify()
        otpTimer = null
    }

    //region lifecycle
    override fun onStart() {
        // Runs on every fragment onResume, so the countdown is recomputed from the clock each time
        // the screen returns.
        configTimer()
    }

    /**
     * Stops the countdown while the screen is hidden, and onStart rebuilds it later.
     */
    override fun onPause() {
        cancelOTPTimer()
    }
    //endregion


    override fun onBackPressed() {
        MTSPaySdkUI.instance.navigationRouter.showPayFragment()
    }

    override fun onClosePressed() {
    }

    override fun resendCode() {
        // doOnSubscribe runs on the caller's thread, and doFinally follows observeOn, so
        // inProgress is written on the main thread both times.
        untilCleared(otpUseCase.resendCode()
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .doOnSubscribe { inProgress.value = true }
            .doFinally { inProgress.value = false }
            .paySdkSubscribeEx(
                { resend: ResendSMS ->
                    otpUseCase.updateOtpMessage(resend)
                    // The updated message carries a new deadline, so the countdown restarts from
                    // it.
                    configTimer()
                },
                { e: PaySdkException ->
                    if (e.payError.errorIsFatal) {
                        showFatalError()
                    } else {
                        toastErrorMessage.value = e.payError.errorUserMessage
                    }
                }
            ))
    }

    override fun confirmOtp(code: String) {
        untilCleared(otpUseCase.sendSMSCode(code)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .doOnSubscribe { inProgress.value = true }
            .doFinally { inProgress.value = false }
            .paySdkSubscribeEx(
                { confirm: PaymentConfirm ->
                    otpUseCase.setConfirm(confirm)
                    MTSPaySdkUI.instance.navigationRouter.showResultPayScreen()
                },
                { e ->
                    if (e.payError.errorIsFatal) {
                        showFatalError()
                    } else {
                        // Only an invalid code is shown under the input so the user can retype it;
                        // every other non-fatal error goes to a toast.
                        when (e.payError.errorType) {
                            ErrorType.ERROR_INVALID_CONFIRMATION_CODE -> {
                                otpErrorMessage.value = e.payError.errorUserMessage
                            }
                            else -> {
                                toastErrorMessage.value = e.payError.errorUserMessage
                            }
                        }
                    }
                }))
    }


    /**
     * Fatal errors reuse the same result screen as a confirmed payment.
     */
    private fun showFatalError() {
        MTSPaySdkUI.instance.navigationRouter.showResultPayScreen()
    }


}
