/*
 * Wraps creation of the init view model factory in one object. It passes its five arguments
 * straight through, in the same order the factory's constructor takes them.
 */
package ru.telvolin.paysdk.presentation.init

import ru.telvolin.paysdk.domain.repository.ShareDataRepository
import ru.telvolin.paysdk.domain.usecase.AnalyticsUseCase
import ru.telvolin.paysdk.domain.usecase.SessionInfoUseCase
import ru.telvolin.paysdk.domain.usecase.SimpleInitRefillUseCase
import ru.telvolin.paysdk.domain.usecase.SimpleServicesUseCase

internal object SimpleInitViewModelInjection {
    /**
     * Despite its name, the first parameter is the refill use case and becomes the factory's first
     * argument.
     */
    fun provideSimpleInitViewModelFactory(
        repository: SimpleInitRefillUseCase,
        simpleServicesUseCase: SimpleServicesUseCase,
        sessionInfoUseCase: SessionInfoUseCase,
        shareDataRepository: ShareDataRepository,
        analyticsUseCase: AnalyticsUseCase
    ): SimpleInitViewModelFactory {
        return SimpleInitViewModelFactory(
            repository,
            simpleServicesUseCase,
            sessionInfoUseCase,
            shareDataRepository,
            analyticsUseCase
        )
    }
}
