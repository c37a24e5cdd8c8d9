/*
 * Builds the result screen's view model factory and passes the three use cases straight through.
 * The screen-config use case arrives as resultScreenConfigUseCase and is bound to the factory's
 * resultPaymentUseCase parameter.
 */
package ru.telvolin.paysdk.presentation.result

import ru.telvolin.paysdk.domain.usecase.AnalyticsUseCase
import ru.telvolin.paysdk.domain.usecase.ResultMessageUseCase
import ru.telvolin.paysdk.domain.usecase.ResultScreenConfigUseCase

internal object ResultPayViewModelInjection {

    fun provideResultPayViewModelFactory(
        resultScreenConfigUseCase: ResultScreenConfigUseCase,
        resultMessageUseCase: ResultMessageUseCase,
        analyticsUseCase: AnalyticsUseCase
    ) =
        ResultPayViewModelFactory(
            resultPaymentUseCase = resultScreenConfigUseCase,
            resultMessageUseCase = resultMessageUseCase,
            analyticsUseCase = analyticsUseCase
        )
}
