/*
 * Contract for turning an HTTP status, an optional code name and the original message into a
 * NetworkError.
 */
package com.zentarix.sdk.network.service.v5

import com.zentarix.sdk.network.data.error.NetworkError

interface Api5ServiceErrorsProvider {
    fun getError(httpCode: Int, codeName: String?, originMessage: String): NetworkError
}
