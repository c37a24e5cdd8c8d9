/*
 * Reports a questionnaire display through the repository and relays the outcome to observers.
 * questionnaireShow passes this object as the repository callback; onSuccess and onFailed post to
 * the handler, so every observer is notified on the handler's thread, with Success carrying the
 * result's id.
 */
package ru.dortavo.mtsquestionnaire.domain.interactor

import android.os.Handler

import ru.dortavo.mtsquestionnaire.api.common.TnpsLogger
import ru.dortavo.mtsquestionnaire.api.event.QuestionnaireEvent
import ru.dortavo.mtsquestionnaire.api.listener.QuestionnaireEventObserver
import ru.dortavo.mtsquestionnaire.api.model.QuestionnaireModel
import ru.dortavo.mtsquestionnaire.domain.repository.RequestObserver
import ru.dortavo.mtsquestionnaire.domain.repository.TnpsRepository

internal class QuestionnaireInteractorImpl(
    private val tnpsRepository: TnpsRepository,
    private val handler: Handler,
    private val logger: TnpsLogger
) : QuestionnaireInteractor, RequestObserver<QuestionnaireModel> {

    private val observers = mutableSetOf<QuestionnaireEventObserver>()

    override fun onSuccess(result: QuestionnaireModel?) {
        // A null result returns before posting, so observers hear nothing for that report.
        result ?: return
        handler.post {
            logger.info("${this::class.simpleName} отклик по токену ${result.id} успешно уехал")
            observers.forEach {
                it.onEvent(QuestionnaireEvent.Success(result.id))
            }
        }
    }

    /**
     * Each failure reaches every observer; nothing here retries the report.
     */
    override fun onFailed(reason: Throwable) {
        handler.post {
            logger.info(
                "${this::class.simpleName} Что-то пошло не по плану $reason;"
            )
            observers.forEach {
                it.onEvent(QuestionnaireEvent.Failed("stub", reason))
            }
        }
    }

    override fun questionnaireShow(questionnaire: QuestionnaireModel) {
        // Returns immediately; the outcome arrives later through onSuccess or onFailed.
        tnpsRepository.sendQuestionnaireShow(questionnaire, this)
    }

    override fun addObserver(observer: QuestionnaireEventObserver) {
        observers.add(observer)
    }

    override fun removeObserver(observer: QuestionnaireEventObserver) {
        observers.remove(observer)
    }
}
