package ru.telvolin.paysdk.presentation.check

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider

import ru.telvolin.paysdk.domain.usecase.AnalyticsUseCase
import ru.telvolin.paysdk.domain.usecase.CheckUseCase

/**
 * Factory для создания CheckFragmentViewModel
 * @param checkUseCase use case для получения данных о состоянии чека.
 * @param analyticsUseCase use case отвечающий за аналитику
 */
internal class CheckViewModelFactory(
    private val checkUseCase: CheckUseCase,
    private val analyticsUseCase: AnalyticsUseCase
) : ViewModelProvider.Factory {
    /**
     * T is erased at runtime, so the cast cannot be checked. The isAssignableFrom test above
     * guards it.
     */
    @Suppress("UNCHECKED_CAST")
    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        return when {
            // Matches the implementation class and any supertype of it, such as
            // CheckFragmentViewModel. Any other class throws.
            modelClass.isAssignableFrom(CheckFragmentViewModelImpl::class.java) ->
                CheckFragmentViewModelImpl(
                    checkUseCase, analyticsUseCase
                ) as T
            else -> throw IllegalArgumentException("Unknown ViewModel Class")
        }
    }
}
