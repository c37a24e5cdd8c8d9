/*
 * Profile state for an error, holding a nullable error type and details; toString prints both
 * fields.
 */
package ru.telvolin.profile.view

import ru.telvolin.profile.core.http.error.ErrorType

data class ErrorState(val errorType: ErrorType?, val details: String?) : ProfileState() {
    override fun toString(): String = "Error(type=$errorType, details=$details)"
}
