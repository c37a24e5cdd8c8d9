/*
 * Creates the result screen's view model from the three use cases it holds. create accepts
 * ResultPayFragmentViewModelImpl or any supertype of it, such as ViewModel, and throws
 * IllegalArgumentException for any other class.
 */
package ru.telvolin.paysdk.presentation.result

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import ru.telvolin.paysdk.domain.usecase.AnalyticsUseCase
import ru.telvolin.paysdk.domain.usecase.ResultMessageUseCase
import ru.telvolin.paysdk.domain.usecase.ResultScreenConfigUseCase

internal class ResultPayViewModelFactory(
    private val resultPaymentUseCase: ResultScreenConfigUseCase,
    private val resultMessageUseCase: ResultMessageUseCase,
    private val analyticsUseCase: AnalyticsUseCase
) : ViewModelProvider.Factory {

    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        if (modelClass.isAssignableFrom(ResultPayFragmentViewModelImpl::class.java)) {
            // The cast holds because the check above ensures T is a supertype of the created
            // instance.
            @Suppress("UNCHECKED_CAST")
            return ResultPayFragmentViewModelImpl(
                resultPaymentUseCase, resultMessageUseCase, analyticsUseCase
            ) as T
        }
        throw IllegalArgumentException("Unknown ViewModel Class")
    }
}
