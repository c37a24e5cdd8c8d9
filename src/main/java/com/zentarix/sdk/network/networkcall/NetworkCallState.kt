/*
 * Gives a typed form to the loose (call, status, value, error) tuple that listeners receive.
 * valueOf picks a subclass from the status and keeps only the field that fits it. post unpacks a
 * state and sends it back to a listener.
 */
package com.zentarix.sdk.network.networkcall

import com.zentarix.sdk.network.data.error.NetworkError

sealed class NetworkCallState<T> (
    val call: NetworkCall<T>?,
    val status: CallStatusListener.CallStatus,
    val v: T?,
    val e : NetworkError?
) {

    class Prepared<T>(call: NetworkCall<T>?) : NetworkCallState<T>(
        call = call,
        status = CallStatusListener.CallStatus.PREPARED,
        v = null,
        e = null
    )

    class Succeeded<T>(call: NetworkCall<T>?, value: T?) : NetworkCallState<T>(
        call = call,
        status = CallStatusListener.CallStatus.SUCCEEDED,
        v = value,
        e = null
    ) {
        /**
         * Throws NullPointerException if the call succeeded with a null value; use orNull where
         * null is possible.
         */
        val value: T get() = orNull!!
    }

    class Failed<T>(call: NetworkCall<T>?, error: NetworkError?) : NetworkCallState<T>(
        call = call,
        status = CallStatusListener.CallStatus.FAILED,
        v = null,
        e = error
    ) {
        /**
         * Throws NullPointerException if the failure carried no error object.
         */
        val error: NetworkError get() = e!!
    }

    val orNull: T? get() = v

    fun post(listener: CallStatusListener<T>) {
        listener.onChanged(call, status, v, e)
    }

    companion object {
        fun<T> valueOf(call: NetworkCall<T>?, status: CallStatusListener.CallStatus, value : T?, error : NetworkError?) : NetworkCallState<T> {
            // The when covers all three statuses, so the error is dropped for SUCCEEDED and the
            // value is dropped for FAILED.
            return when(status) {
                CallStatusListener.CallStatus.PREPARED -> Prepared(call)
                CallStatusListener.CallStatus.SUCCEEDED -> Succeeded(call, value)
                CallStatusListener.CallStatus.FAILED -> Failed(call, error)
            }
        }
    }

}
