package com.zentarix.sdk.network.data.error

/**
 * Thrown while a response is read, and turned into the call's [NetworkError].
 */
abstract class NetworkErrorAdapterException : RuntimeException() {
    abstract fun toNetworkError(): NetworkError
}
