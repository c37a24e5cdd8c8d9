package ru.telvolin.paysdk.presentation.check

import ru.telvolin.paysdk.domain.usecase.AnalyticsUseCase
import ru.telvolin.paysdk.domain.usecase.CheckUseCase

/**
 * Класс внедрения зависимостей в check модуль.
 */
internal object CheckViewModelInjection {

    /**
     * Провайдит CheckViewModelFactory.
     *
     * @param checkUseCase use case для получения данных о состоянии чека.
     * @param analyticsUseCase use case отвечающий за аналитику
     *
     * @return CheckViewModelFactory.
     */
    fun provideCheckViewModelFactory(
            checkUseCase: CheckUseCase,
            analyticsUseCase: AnalyticsUseCase
    ): CheckViewModelFactory {
        // Each call builds a new factory, and every view model it creates shares the given use
        // case instances.
        return CheckViewModelFactory(checkUseCase, analyticsUseCase)
    }
}
