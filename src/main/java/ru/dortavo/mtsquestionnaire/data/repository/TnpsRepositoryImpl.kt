/*
 * Turns domain requests into network calls: each method reads the base URL from the environment,
 * wraps the caller's observer in a response-specific observer, builds a request and hands it to
 * the network service to run asynchronously. Results and failures reach the caller only through
 * the observer, never as return values.
 */
package ru.dortavo.mtsquestionnaire.data.repository

import ru.dortavo.mtsquestionnaire.api.model.AppData
import ru.dortavo.mtsquestionnaire.api.model.Environment
import ru.dortavo.mtsquestionnaire.api.model.PollModel
import ru.dortavo.mtsquestionnaire.api.model.QuestionnaireModel
import ru.dortavo.mtsquestionnaire.api.model.TnpsEvent
import ru.dortavo.mtsquestionnaire.api.model.TnpsTheme
import ru.dortavo.mtsquestionnaire.data.model.EventData
import ru.dortavo.mtsquestionnaire.data.model.PollResponse
import ru.dortavo.mtsquestionnaire.data.model.QuestionnaireResponse
import ru.dortavo.mtsquestionnaire.data.model.RegisterEventBody
import ru.dortavo.mtsquestionnaire.data.remote.Request
import ru.dortavo.mtsquestionnaire.data.remote.observer.PollResponseObserver
import ru.dortavo.mtsquestionnaire.data.remote.observer.QuestionnaireResponseObserver
import ru.dortavo.mtsquestionnaire.data.remote.service.NetworkService
import ru.dortavo.mtsquestionnaire.domain.AppDataProvider
import ru.dortavo.mtsquestionnaire.domain.repository.RequestObserver
import ru.dortavo.mtsquestionnaire.domain.repository.TnpsRepository

internal class TnpsRepositoryImpl(
    private val networkService: NetworkService,
    private val environment: Environment,
    private val appDataProvider: AppDataProvider
) : TnpsRepository {

    /**
     * When the provider has no app data, the observer gets onFailed and no request is sent, so
     * callers must handle a failure that arrives before any network call. An empty event list is
     * still sent as an empty list.
     */
    override fun sendEvents(events: List<TnpsEvent>, observer: RequestObserver<PollModel>) {
        val baseUrl = environment.baseUrl
        val networkObserver = PollResponseObserver(observer)
        val appData = appDataProvider.get()

        if (appData == null) {
            observer.onFailed(IllegalStateException("appData is null"))
            return
        }

        // Only the id and params of each event go into the request body, in their original order.
        val eventsForSend = events.map { EventData(id = it.id, params = it.params) }
        val request = Request.RegisterEvent(baseUrl, RegisterEventBody(appData.toData(), eventsForSend))
        networkService.async(request, PollResponse::class.java, networkObserver)
    }

    override fun sendQuestionnaireShow(
        questionnaire: QuestionnaireModel,
        observer: RequestObserver<QuestionnaireModel>
    ) {
        val baseUrl = environment.baseUrl
        val networkObserver = QuestionnaireResponseObserver(observer)
        // Only the questionnaire id and the code of its action type go into this request; no app
        // data is attached.
        val request = Request.SendQuestionnaireShow(baseUrl, questionnaire.id, questionnaire.actionType.code)
        networkService.async(request, QuestionnaireResponse::class.java, networkObserver)
    }

    /**
     * Copies the domain app data field by field, in constructor order, into the data-layer model
     * of the same name. The theme becomes a flag that is true only for TnpsTheme.DARK, so any
     * other theme sends false.
     */
    private fun AppData.toData(): ru.dortavo.mtsquestionnaire.data.model.AppData {
        return ru.dortavo.mtsquestionnaire.data.model.AppData(
            applicationId,
            token,
            msisdnMain,
            msisdnSlave,
            operationSystem,
            operationSystemVersion,
            releaseVersion,
            theme == TnpsTheme.DARK
        )
    }
}
