package ru.dortavo.mtsquestionnaire.domain.repository

import ru.dortavo.mtsquestionnaire.api.model.PollModel
import ru.dortavo.mtsquestionnaire.api.model.QuestionnaireModel
import ru.dortavo.mtsquestionnaire.api.model.TnpsEvent

internal interface TnpsRepository {

    fun sendEvents(events: List<TnpsEvent>, observer: RequestObserver<PollModel>)

    fun sendQuestionnaireShow(questionnaire: QuestionnaireModel, observer: RequestObserver<QuestionnaireModel>)
}
