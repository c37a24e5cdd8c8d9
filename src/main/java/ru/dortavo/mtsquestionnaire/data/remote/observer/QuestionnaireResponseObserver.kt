/*
 * Adapts a caller's RequestObserver<QuestionnaireModel> to receive a raw QuestionnaireResponse.
 * The response's action code is mapped to an ActionType. A missing response or an unknown code is
 * reported through onFailed instead of being thrown. Network failures are forwarded unchanged.
 */
package ru.dortavo.mtsquestionnaire.data.remote.observer

import ru.dortavo.mtsquestionnaire.api.model.ActionType
import ru.dortavo.mtsquestionnaire.api.model.QuestionnaireModel
import ru.dortavo.mtsquestionnaire.data.model.QuestionnaireResponse
import ru.dortavo.mtsquestionnaire.domain.repository.RequestObserver

internal class QuestionnaireResponseObserver(
    private val observer: RequestObserver<QuestionnaireModel>
) : RequestObserver<QuestionnaireResponse> {

    override fun onSuccess(result: QuestionnaireResponse?) {

        // runCatching turns a null result (from !!) or an unsupported code into onFailed. It also
        // catches an exception thrown by the caller's own onSuccess, which is then reported
        // through onFailed on the same observer.
        runCatching {

            observer.onSuccess(result!!.toQuestionnaireModel())

        }.onFailure {

            observer.onFailed(it)

        }
    }

    private fun QuestionnaireResponse.toQuestionnaireModel(): QuestionnaireModel {

        // A linear search over all entries. If no entry has a matching code, the result is null
        // and the check below throws.
        val type = ActionType.values().find { it.code == actionType }

        requireNotNull(type) { "ActionType with code $actionType unsupported" }

        return QuestionnaireModel(id, type)

    }

    override fun onFailed(reason: Throwable) {
        observer.onFailed(reason)
    }
}
