/*
 * Contract for sending registered events to the backend, with a forced path and a retry, and for
 * notifying observers of poll results.
 */
package ru.dortavo.mtsquestionnaire.domain.interactor

import ru.dortavo.mtsquestionnaire.api.listener.PollEventObserver
import ru.dortavo.mtsquestionnaire.api.model.TnpsEvent

internal interface PollsInteractor {

    fun registerEvent(event: TnpsEvent, force: Boolean)

    fun resend()

    fun addObserver(observer: PollEventObserver)

    fun removeObserver(observer: PollEventObserver)
}
