package ru.dortavo.mtsquestionnaire.domain.repository

/**
 * Result of one request: a parsed response (null when the body is empty) or the failure reason.
 */
interface RequestObserver<T> {
    fun onSuccess(result: T?)
    fun onFailed(reason: Throwable)
}
