/*
 * Wires the questionnaire interactor from the repository, handler and logger, without the config.
 * It shares the cached repository with the polls interactor, since the locator keeps one object
 * per type.
 */
package ru.dortavo.mtsquestionnaire.di

import android.os.Handler
import ru.dortavo.mtsquestionnaire.api.common.TnpsLogger
import ru.dortavo.mtsquestionnaire.domain.interactor.QuestionnaireInteractor
import ru.dortavo.mtsquestionnaire.domain.interactor.QuestionnaireInteractorImpl
import ru.dortavo.mtsquestionnaire.domain.repository.TnpsRepository

internal class QuestionnaireInteractorFactory : BaseFactory<QuestionnaireInteractor>() {
    override fun create(di: ServiceLocator): QuestionnaireInteractor {
        return QuestionnaireInteractorImpl(
            di.resolve(TnpsRepository::class),
            di.resolve(Handler::class),
            di.resolve(TnpsLogger::class)
        )
    }
}
