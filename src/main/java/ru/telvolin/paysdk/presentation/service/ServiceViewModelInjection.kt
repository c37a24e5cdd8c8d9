/*
 * Returns a new ServiceViewModelFactory wrapping the given use cases, from which the phone and
 * bill service view models are created.
 */
package ru.telvolin.paysdk.presentation.service

import ru.telvolin.paysdk.domain.usecase.AnalyticsUseCase
import ru.telvolin.paysdk.domain.usecase.SimpleServicesUseCase

internal object ServiceViewModelInjection {

    fun provideSimpleViewModelFactory(
        simpleServicesUseCase: SimpleServicesUseCase, analyticsUseCase: AnalyticsUseCase
    ): ServiceViewModelFactory =
        ServiceViewModelFactory(simpleServicesUseCase, analyticsUseCase)
}
