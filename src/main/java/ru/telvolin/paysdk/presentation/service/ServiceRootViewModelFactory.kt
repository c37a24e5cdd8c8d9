/*
 * Builds ServiceRootFragmentViewModelImpl for a ViewModelProvider, passing in the three use cases
 * the factory holds. That is the only class it can create; any other requested class throws
 * IllegalArgumentException.
 */
package ru.telvolin.paysdk.presentation.service

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import ru.telvolin.paysdk.domain.usecase.AnalyticsUseCase
import ru.telvolin.paysdk.domain.usecase.ServiceAccountUseCase
import ru.telvolin.paysdk.domain.usecase.SimpleServicesUseCase

internal class ServiceRootViewModelFactory(
    private val serviceAccountUseCase: ServiceAccountUseCase,
    private val simpleServicesUseCase: SimpleServicesUseCase,
    private val analyticsUseCase: AnalyticsUseCase
) : ViewModelProvider.Factory {
    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        // isAssignableFrom is also true when modelClass is a supertype of the impl, and in that
        // case the unchecked cast to T still holds.
        if (modelClass.isAssignableFrom(ServiceRootFragmentViewModelImpl::class.java)) {
            return ServiceRootFragmentViewModelImpl(
                serviceAccountUseCase,
                simpleServicesUseCase, analyticsUseCase
            ) as T
        }
        throw IllegalArgumentException("Unknown ViewModel Class")
    }
}
