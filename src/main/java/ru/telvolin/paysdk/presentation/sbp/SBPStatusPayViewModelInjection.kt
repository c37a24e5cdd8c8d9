/*
 * Builds the factory that wraps a given status use case, which the fragment uses in onCreate.
 */
package ru.telvolin.paysdk.presentation.sbp

import ru.telvolin.paysdk.domain.usecase.SBPPayStatusUseCase

/**
 * Фабрика для создания ViewModelFactory
 */
object SBPStatusPayViewModelInjection {
    fun provideResultPayViewModelFactory(
        sbpPayStatusUseCase: SBPPayStatusUseCase
    ): SBPStatusPayViewModelFactory {
        return SBPStatusPayViewModelFactory(sbpPayStatusUseCase)
    }
}
