/*
 * Arms a timer for each call on its own background looper thread. handleCall queues a delayed
 * message that carries the call, and removeCall cancels it. If the call is not removed before the
 * delay runs out, the looper thread logs it and posts FAILED with a TimeoutException error.
 */
package com.zentarix.sdk.network.utils

import android.os.Handler
import android.os.HandlerThread
import android.os.Message
import com.zentarix.sdk.network.data.error.ExceptionError
import com.zentarix.sdk.network.networkcall.CallStatusListener
import com.zentarix.sdk.network.networkcall.NetworkCall
import java.util.concurrent.TimeoutException

/**
 * Handles network calls and trigger a timeout if it takes too long to complete
 */
class CallsTimeoutHandler(val timeout: Long) {

    companion object {
        private const val TIMEOUT_MESSAGE = 0

        /**
         * Wraps a TimeoutException whose text names the timeout and the call, or "unknown call"
         * when callName is null.
         */
        fun createTimeoutError(timeout: Long = NetworkCall.SYNC_CALL_TIMEOUT, callName: String? = null): ExceptionError {
            return ExceptionError(TimeoutException("Call took to long time ($timeout): ${callName ?: "unknown call"}"))
        }
    }

    private val handler: Handler

    init {
        val handlerThread = HandlerThread("CallsTimeoutHandlerThread")
        handlerThread.start()
        handler = object : Handler(handlerThread.looper) {
            override fun handleMessage(msg: Message) {
                super.handleMessage(msg)
                // arg1 was filled in handleCall with the Int form of the constructor's timeout.
                val timeout = msg.arg1
                (msg.obj as NetworkCall<*>).run {
                    val url = request().url
                    val status = "finish with status: TIMEOUT ($timeout)"
                    // calls is locked while its size and the current request are read for the log
                    // line.
                    synchronized(calls) {
                        log.debug("${this@run}::${calls.size}::${currentCall.request().url}; $status")
                    }
                    val error = createTimeoutError(timeout = timeout.toLong(), callName = url.toString())
                    postStatus(CallStatusListener.CallStatus.FAILED, null, error)
                }
            }
        }
    }

    /**
     * Schedules a timeout for the call
     */
    internal fun handleCall(call: NetworkCall<*>) {
        // The call travels as obj so removeCall can match it, and arg1 carries the timeout for the
        // error text.
        handler.sendMessageDelayed(Message.obtain(handler, TIMEOUT_MESSAGE, timeout.toInt(), 0, call), timeout)
    }

    internal fun removeCall(call: NetworkCall<*>) {
        // Drops only this call's pending timeout messages; one that has already been handled is
        // not undone.
        handler.removeMessages(TIMEOUT_MESSAGE, call)
    }
}
