/*
 * Sends a Request asynchronously, decodes the reply into clazz and reports it to the observer. The
 * returned Cancellable aborts the call.
 */
package ru.dortavo.mtsquestionnaire.data.remote.service

import ru.dortavo.mtsquestionnaire.api.common.Cancellable
import ru.dortavo.mtsquestionnaire.data.remote.Request
import ru.dortavo.mtsquestionnaire.domain.repository.RequestObserver

interface NetworkService {

    fun <REQ, RESP> async(
        request: Request<REQ>,
        clazz: Class<RESP>,
        observer: RequestObserver<RESP>
    ): Cancellable

}
