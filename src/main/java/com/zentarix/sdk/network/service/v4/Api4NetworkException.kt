/*
 * Wraps a v4 API error as an exception that turns itself into a NetworkError through the factory
 * it was given.
 */
package com.zentarix.sdk.network.service.v4

import com.zentarix.sdk.network.data.error.NetworkError
import com.zentarix.sdk.network.data.error.NetworkErrorAdapterException
import com.zentarix.sdk.network.data.v4.Api4Error
import com.zentarix.sdk.network.service.ApiErrorFactory
import java.net.HttpURLConnection

/**
 * Исключение для ошибки вызова API v4.
 */
class Api4NetworkException(
    val error: Api4Error,
    errorFactory: ApiErrorFactory<in Api4Error>
) : NetworkErrorAdapterException() {

    private val errorFactory = errorFactory as ApiErrorFactory<Api4Error>

    override fun toNetworkError(): NetworkError {
        // Status 500 is always reported, whatever the real response was. With Api4ErrorFactory
        // this means the error code alone picks the type.
        return errorFactory.createError(HttpURLConnection.HTTP_INTERNAL_ERROR, error)
    }
}
