/*
 * Contract for reporting that a questionnaire was shown and for letting observers hear whether
 * that report succeeded or failed.
 */
package ru.dortavo.mtsquestionnaire.domain.interactor

import ru.dortavo.mtsquestionnaire.api.listener.QuestionnaireEventObserver
import ru.dortavo.mtsquestionnaire.api.model.QuestionnaireModel

internal interface QuestionnaireInteractor {

    fun questionnaireShow(questionnaire: QuestionnaireModel)

    fun addObserver(observer: QuestionnaireEventObserver)

    fun removeObserver(observer: QuestionnaireEventObserver)
}
