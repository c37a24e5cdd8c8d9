/*
 * Failed API result that carries an error type and an optional payload; toString leaves out a null
 * payload, printing only the type inside the parentheses.
 */
package ru.telvolin.profile.data.api

import ru.telvolin.profile.core.http.error.ErrorType

internal class ResultError(
    val type: ErrorType,
    val payload: Any?
) : Result<Nothing>() {

    override fun toString(): String = buildString {
        append("[Result.Error]")
        append(" (")
        append(listOfNotNull(type, payload).joinToString(", "))
        append(")")
    }
}
