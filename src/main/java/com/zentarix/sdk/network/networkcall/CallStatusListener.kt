package com.zentarix.sdk.network.networkcall

import com.zentarix.sdk.network.data.error.NetworkError

/**
 * The interface that represents an object
 * which has an ability to listen to a status of a network call
 */
interface CallStatusListener<T> {
    /**
     * When NetworkCall posts, value is set only with SUCCEEDED and error only with FAILED.
     * PREPARED carries neither.
     */
    fun onChanged(
        call: NetworkCall<T>?,
        status: CallStatus,
        value: T? = null,
        error: NetworkError? = null
    )

    /**
     * There are three possible statuses of a call:
     * [PREPARED], [SUCCEEDED] and [FAILED]
     *
     * 1. Once the call is enqueued, its status becomes [PREPARED]
     * 2. The normal flow is => [PREPARED] -> [SUCCEEDED]
     * and for alternate flow, if it fails => [PREPARED] -> [FAILED]
     */
    enum class CallStatus {
        PREPARED,
        SUCCEEDED,
        FAILED,
        ;

        /**
         * Represents whether the call came to the end of its life.
         * I.e. is it successfully parsed ([SUCCEEDED]) or failed ([FAILED]).
         */
        fun isCompleted() = this == SUCCEEDED || this == FAILED
    }
}

fun <T> CallStatusListener<T>.postPrepared(call: NetworkCall<T>?) {
    onChanged(call, CallStatusListener.CallStatus.PREPARED)
}

fun <T> CallStatusListener<T>.postValue(call: NetworkCall<T>?, value: T?) {
    onChanged(call, CallStatusListener.CallStatus.SUCCEEDED, value = value)
}

fun <T> CallStatusListener<T>.postError(call: NetworkCall<T>?, error: NetworkError?) {
    onChanged(call, CallStatusListener.CallStatus.FAILED, error = error)
}
