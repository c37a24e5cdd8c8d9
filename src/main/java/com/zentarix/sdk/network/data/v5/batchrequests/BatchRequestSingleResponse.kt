/*
 * Outcome of one batched request: a result of any type, or a NetworkError.
 */
package com.zentarix.sdk.network.data.v5.batchrequests

import com.zentarix.sdk.network.data.error.NetworkError

sealed class BatchRequestSingleResponse {
    class Success(val result: Any?) : BatchRequestSingleResponse()
    class Failure(val error: NetworkError) : BatchRequestSingleResponse()
}
