package ru.dortavo.mtsquestionnaire.api.event

/**
 * События процесса работы с опросами [QuestionnaireModel]
 */

sealed class QuestionnaireEvent(val questionnaireId:String) {

    /**
     * Опрос успешно отправлен и обработан.
     */
    class Success(questionnaireId: String): QuestionnaireEvent(questionnaireId)

    /**
     * Произошла ошибка во время работы с опросом.
     */
    class Failed(questionnaireId: String,val reason: Throwable):QuestionnaireEvent(questionnaireId)
}
