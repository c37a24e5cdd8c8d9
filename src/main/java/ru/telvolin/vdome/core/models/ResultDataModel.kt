/*
 * Represents an outcome as either Success with data or Error with a NetError type, an optional
 * message and error value sets keyed by ApiErrorKey.
 */
package ru.telvolin.vdome.core.models

import ru.telvolin.vdome.core.backend.api.NetError
import ru.telvolin.vdome.core.backend.models.error.ApiErrorKey
import ru.telvolin.vdome.core.backend.models.error.ApiErrorValue

sealed class ResultDataModel<out T> {
    data class Success<T>(val data: T) : ResultDataModel<T>()
    /**
     * Extends ResultDataModel<Nothing>, which with the out T lets one Error stand for a result of
     * any type.
     */
    data class Error(
        val type: NetError,
        val message: String? = null,
        val errors: Map<ApiErrorKey, Set<ApiErrorValue>>? = null,
    ) : ResultDataModel<Nothing>()
}
