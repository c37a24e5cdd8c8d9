package ru.telvolin.paysdk.presentation.sbp

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import ru.telvolin.paysdk.domain.usecase.SBPPayStatusUseCase

class SBPStatusPayViewModelFactory(
    private val sbpPayStatusUseCase: SBPPayStatusUseCase
) : ViewModelProvider.Factory {

    @Suppress("UNCHECKED_CAST")
    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        if (modelClass.isAssignableFrom(SBPStatusPayFragmentViewModelImpl::class.java)) {
            return SBPStatusPayFragmentViewModelImpl(sbpPayStatusUseCase) as T
        }
        throw IllegalArgumentException("Unknown ViewModel Class")
    }
}
