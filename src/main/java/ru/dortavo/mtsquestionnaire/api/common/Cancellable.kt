/*
 * Declares a single method for stopping work that a caller no longer needs.
 */
package ru.dortavo.mtsquestionnaire.api.common

interface Cancellable {
    fun cancel()
}
