/*
 * Builds the factory the fragment's ViewModelProvider uses to create the OTP view model.
 */
package ru.telvolin.paysdk.presentation.otp

import ru.telvolin.paysdk.domain.usecase.OTPUseCase

internal object OTPViewModelInjection {

    fun provideOTPViewModelFactory(otpUseCase: OTPUseCase): OTPViewModelFactory {
        return OTPViewModelFactory(
            otpUseCase,
        )
    }
}
