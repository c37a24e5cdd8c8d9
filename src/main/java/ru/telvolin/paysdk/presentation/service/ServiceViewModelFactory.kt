/*
 * Creates either the phone or the bill service view model for a ViewModelProvider, both from the
 * same two use cases. Any other requested class throws IllegalArgumentException.
 */
package ru.telvolin.paysdk.presentation.service

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import ru.telvolin.paysdk.domain.usecase.AnalyticsUseCase
import ru.telvolin.paysdk.domain.usecase.SimpleServicesUseCase

internal class ServiceViewModelFactory(
    private val simpleServicesUseCase: SimpleServicesUseCase,
    private val analyticsUseCase: AnalyticsUseCase
) : ViewModelProvider.Factory {
    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        // Branches are checked in order. Because isAssignableFrom also matches supertypes, a class
        // common to both impls would get the phone view model.
        return when {
            modelClass.isAssignableFrom(ServicePhoneFragmentViewModelImpl::class.java) -> ServicePhoneFragmentViewModelImpl(
                simpleServicesUseCase, analyticsUseCase
            )
            modelClass.isAssignableFrom(ServiceBillFragmentViewModelImpl::class.java) -> ServiceBillFragmentViewModelImpl(
                simpleServicesUseCase, analyticsUseCase
            )
            else -> throw IllegalArgumentException("Unknown ViewModel Class")
        } as T
    }
}
