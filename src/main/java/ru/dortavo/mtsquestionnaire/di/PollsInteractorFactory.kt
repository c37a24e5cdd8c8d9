/*
 * Wires the polls interactor from the repository, the Handler passed to ServiceLocator.initialize,
 * the logger and the config. If the repository is not yet cached, resolving it builds it and its
 * network chain.
 */
package ru.dortavo.mtsquestionnaire.di

import android.os.Handler
import ru.dortavo.mtsquestionnaire.api.common.TnpsLogger
import ru.dortavo.mtsquestionnaire.api.model.TnpsConfig
import ru.dortavo.mtsquestionnaire.domain.interactor.PollsInteractor
import ru.dortavo.mtsquestionnaire.domain.interactor.PollsInteractorImpl
import ru.dortavo.mtsquestionnaire.domain.repository.TnpsRepository

internal class PollsInteractorFactory : BaseFactory<PollsInteractor>() {
    override fun create(di: ServiceLocator): PollsInteractor {
        return PollsInteractorImpl(
            di.resolve(TnpsRepository::class),
            di.resolve(Handler::class),
            di.resolve(TnpsLogger::class),
            di.resolve(TnpsConfig::class)
        )
    }
}
