/*
 * Lets a lambda that takes a NetworkCallState act as a CallStatusListener, turning each onChanged
 * callback into a state via valueOf.
 */
@file:JvmName("NetworkCallStateKt")

package com.zentarix.sdk.network.networkcall

import com.zentarix.sdk.network.data.error.NetworkError

fun<T> ((state: NetworkCallState<T>) -> Unit).adopt(): CallStatusListener<T> = object : CallStatusListener<T> {

    override fun onChanged(call: NetworkCall<T>?, status: CallStatusListener.CallStatus, value: T?, error: NetworkError?) {
        this@adopt(NetworkCallState.valueOf(call, status, value, error))
    }
}
