package ru.telvolin.paysdk.presentation.otp

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import ru.telvolin.paysdk.domain.usecase.OTPUseCase

internal class OTPViewModelFactory(
    private val otpUseCase: OTPUseCase
) : ViewModelProvider.Factory {

    @Suppress("UNCHECKED_CAST")
    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        if (modelClass.isAssignableFrom(OTPFragmentViewModelImpl::class.java)) {
            return OTPFragmentViewModelImpl(otpUseCase) as T
        }
        throw IllegalArgumentException("Unknown ViewModel Class")
    }
}
