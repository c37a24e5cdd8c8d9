/*
 * Returns a new ServiceRootViewModelFactory on each call, built from the given use cases. Every
 * view model that factory creates shares those same use-case instances.
 */
package ru.telvolin.paysdk.presentation.service

import ru.telvolin.paysdk.domain.usecase.AnalyticsUseCase
import ru.telvolin.paysdk.domain.usecase.ServiceAccountUseCase
import ru.telvolin.paysdk.domain.usecase.SimpleServicesUseCase

internal object ServiceRootViewModelInjection {

    fun provideServiceRootViewModelFactory(
        serviceAccountUseCase: ServiceAccountUseCase,
        simpleServicesUseCase: SimpleServicesUseCase,
        analyticsUseCase: AnalyticsUseCase
    ): ServiceRootViewModelFactory =
        ServiceRootViewModelFactory(
            serviceAccountUseCase, simpleServicesUseCase, analyticsUseCase
        )
}
