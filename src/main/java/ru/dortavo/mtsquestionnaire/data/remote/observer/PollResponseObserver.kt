/*
 * Adapts a caller's RequestObserver<PollModel> so it can receive a raw PollResponse from the
 * network layer. On success it unwraps the nested poll and converts it. A null response or a null
 * poll reaches the caller as onSuccess(null). Failures pass through unchanged.
 */
package ru.dortavo.mtsquestionnaire.data.remote.observer

import ru.dortavo.mtsquestionnaire.api.model.PollModel
import ru.dortavo.mtsquestionnaire.data.model.PollResponse
import ru.dortavo.mtsquestionnaire.data.model.PollToShow
import ru.dortavo.mtsquestionnaire.domain.repository.RequestObserver

internal class PollResponseObserver(
    private val observer: RequestObserver<PollModel>
) : RequestObserver<PollResponse> {
    override fun onSuccess(result: PollResponse?) {
        observer.onSuccess(
            result
                ?.poll
                ?.toPollModel()
        )
    }

    override fun onFailed(reason: Throwable) {
        observer.onFailed(reason)
    }

    /**
     * Fields are passed by position, so this order must match PollModel's constructor parameters.
     */
    private fun PollToShow.toPollModel(): PollModel {
        return PollModel(
            id,
            url,
            displayDelay,
            expirationTimeout,
            eventId,
            questionnaireToken
        )
    }
}
