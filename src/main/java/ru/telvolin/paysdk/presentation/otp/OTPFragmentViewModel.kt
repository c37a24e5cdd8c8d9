/*
 * Contract between the code-entry screen and its view model: observable countdown, progress, error
 * and phone values, plus user and lifecycle actions.
 */
package ru.telvolin.paysdk.presentation.otp

import androidx.lifecycle.LiveData

interface OTPFragmentViewModel {

    val otpTimeLeft: LiveData<Int>
    val inProgress: LiveData<Boolean>
    val otpErrorMessage: LiveData<String>
    val toastErrorMessage: LiveData<String>

    val phoneText: LiveData<String>

    fun onStart()
    fun onPause()
    fun onBackPressed()
    fun onClosePressed()
    fun confirmOtp(code: String)
    fun resendCode()


}
