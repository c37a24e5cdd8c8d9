/*
 * Wraps a Retrofit call and turns each run of it into a sequence of statuses, PREPARED and then
 * one completed status, delivered to a single listener and to the SDK's global observable. enqueue
 * stores the listener, posts PREPARED, starts the current Retrofit call with a NetworkCallHandler
 * as the receiver of its result, and registers with the timeout handler. retry and restart append
 * a clone to calls, so the last entry is always the live attempt. postStatus filters statuses by
 * what was already posted and delivers them on the main thread. The calls list is the lock for all
 * of this.
 */
package com.zentarix.sdk.network.networkcall

import android.os.Handler
import android.os.Looper
import com.zentarix.sdk.logger.abstraction.Logger
import com.zentarix.sdk.network.data.error.ExceptionError
import com.zentarix.sdk.network.data.error.NetworkError
import com.zentarix.sdk.network.data.error.NetworkErrorAdapterException
import com.zentarix.sdk.network.service.ErrorParser
import com.zentarix.sdk.network.service.ZentarixNetworkSdk
import com.zentarix.sdk.network.utils.isTestRun
import java.util.concurrent.CancellationException
import java.util.concurrent.CountDownLatch
import java.util.concurrent.atomic.AtomicBoolean
import kotlin.coroutines.resume
import kotlin.coroutines.resumeWithException
import kotlinx.coroutines.suspendCancellableCoroutine
import okhttp3.Request
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response
import retrofit2.Retrofit

/**
 * A wrapper for [Call]s.
 */
@Suppress("LongParameterList")
class NetworkCall<T> internal constructor(
    internal val zentarixNetworkSdk: ZentarixNetworkSdk,
    call: Call<T>,
    val isAuthRequired: Boolean,
    private val retrofit: Retrofit,
    val log: Logger,
    internal val errorParser: ErrorParser<*>
) {
    val rawCallFactory: okhttp3.Call.Factory
        get() = retrofit.callFactory()

    /**
     * Holds every attempt, oldest first. It starts with the call passed in and only grows, so it
     * is never empty and last() is the current attempt.
     */
    val calls = mutableListOf(call)
    /**
     * For example, this is 3 after two retries.
     */
    val callsCount: Int get() = calls.size
    /**
     * Kotlin's synchronized is reentrant, so this getter can be used inside the other locked
     * blocks of this class.
     */
    val currentCall: Call<T> get() = synchronized(calls) { calls.last() }

    internal fun logCall(s: String) {
        synchronized(calls) {
            log.debug("${this}::${calls.size}::${currentCall.request().url}; $s")
        }
    }

    init {
        synchronized(calls) {
            log.debug("${this}::${calls.size}::${currentCall.request().url}; Created")
        }
    }

    fun request(): Request = synchronized(calls) {
        currentCall.request()
    }

    // doesn't change the state of a call, just adds another clone of the current call
    private fun cloneNativeCall() {
        // A Retrofit call can be executed only once, so a new attempt needs a clone. The spent
        // call stays in the list.
        synchronized(calls) {
            calls += currentCall.clone()
        }
    }

    /**
     * Starts a new attempt unless the call was canceled. postedStatuses is not cleared here, so
     * the earlier PREPARED still counts and only one completed status can pass for the whole retry
     * chain.
     */
    internal fun retry(triedUpdateAccessToken: Boolean, triesLeft: Int) {
        synchronized(calls) {
            if (!canceled) {
                cloneNativeCall()
                doEnqueue(
                    NetworkCallHandler(
                        zentarixNetworkSdk = zentarixNetworkSdk,
                        networkCall = this,
                        log = log,
                        triedUpdateAccessToken = triedUpdateAccessToken,
                        triesLeft = triesLeft
                    )
                )
            }
        }
    }

    /**
     * Results are not posted here directly. They go to the given handler, which decides what
     * reaches postStatus.
     */
    private fun doEnqueue(handler: NetworkCallHandler<T>) {
        synchronized(calls) {
            currentCall.enqueue(object : Callback<T> {
                override fun onResponse(call: Call<T>, response: Response<T>) {
                    // On a 2xx response the body is passed as the value. It can be null, for
                    // example with an empty body.
                    if (response.isSuccessful) {
                        handler.onChanged(
                            this@NetworkCall,
                            CallStatusListener.CallStatus.SUCCEEDED,
                            response.body()
                        )
                    } else {
                        // On a non-2xx response the error body text and the HTTP code are turned
                        // into a NetworkError by errorParser.
                        handler.onChanged(
                            this@NetworkCall,
                            CallStatusListener.CallStatus.FAILED,
                            error = errorParser.parseResponse(
                                response.errorBody()!!.string(),
                                response.code()
                            )
                        )
                    }
                }

                // Transport failures are mapped too. Adapter exceptions become their own
                // NetworkError, and any other throwable is wrapped, with "Unknown error" when it
                // has no message.
                override fun onFailure(call: Call<T>, t: Throwable) {
                    val e = when (t) {
                        is NetworkErrorAdapterException -> t.toNetworkError()
                        else -> ExceptionError(t, message = t.message ?: "Unknown error")
                    }
                    handler.onChanged(
                        this@NetworkCall,
                        CallStatusListener.CallStatus.FAILED,
                        error = e
                    )
                }
            })
        }
    }

    /**
     * Returns whether the call was canceled.
     * If returned `true`, any of the following statuses
     * must not be posted to [outerCallback].
     *
     *@see [cancel]
     */
    fun isCanceled() = synchronized(calls) { canceled }

    @Volatile
    private var canceled = false

    /**
     * Set by enqueue. While it is null, postStatus drops every status.
     */
    private var outerCallback: CallStatusListener<T>? = null

    /**
     * Marks the call as canceled, and cancels
     * the used underlying OkHttp [Call].
     * After return of this function, no status
     * stored in this object must be posted to
     * the [outerCallback] listener.
     */
    fun cancel(): Unit? =
        synchronized(calls) {
            // The order holds under the lock: the Retrofit call is aborted, the flag is set, then
            // FAILED with CallCanceledError is posted. After PREPARED that is the second recorded
            // status, so any later completed status from the aborted call is dropped. If the call
            // was never enqueued, postStatus returns null and so does cancel.
            currentCall.cancel()
            canceled = true
            postStatus(
                status = CallStatusListener.CallStatus.FAILED,
                value = null,
                error = CallCanceledError()
            )
        }

    fun postUnexpectedAccessTokenUpdate(error: NetworkError) {
    }

    /**
     * Statuses accepted since the last enqueue or restart, with at most two entries.
     */
    private val postedStatuses = mutableListOf<CallStatusListener.CallStatus>()

    private val mainThreadHandler = Handler(Looper.getMainLooper())

    internal fun postStatus(
        status: CallStatusListener.CallStatus,
        value: T?,
        error: NetworkError?
    ): Unit? {
        val listener = outerCallback ?: return null // the call was not enqueued
        synchronized(calls) {
            val postedStatusesSize = postedStatuses.size
            // && binds tighter than ||. So PREPARED passes only into an empty list, and a
            // completed status passes while at most one status is recorded. Examples: [] lets
            // PREPARED pass; [PREPARED] lets SUCCEEDED pass; [PREPARED, FAILED] drops everything.
            val isStatusPassable = status == CallStatusListener.CallStatus.PREPARED &&
                postedStatusesSize == 0 ||
                status.isCompleted() &&
                postedStatusesSize <= 1
            if (!isStatusPassable) {
                return@synchronized
            }
            if (status.isCompleted()) {
                // A finished call no longer needs timeout tracking. This undoes the handleCall
                // made in enqueue.
                zentarixNetworkSdk.callsTimeoutHandler.removeCall(this)
            }
            postedStatuses.add(status)
            // On the main thread, or in tests, the listener runs synchronously and still inside
            // the lock. Otherwise delivery is posted to the main looper and runs after the lock is
            // released.
            if (isNeedToBeCalledImmediately()) {
                proceed(status, value, error, this, listener)
            } else {
                val call = this
                mainThreadHandler.post { proceed(status, value, error, call, listener) }
            }
        }
        // Unit means a listener exists, even when the status was filtered out.
        return Unit
    }

    private fun proceed(
        status: CallStatusListener.CallStatus,
        value: T?,
        error: NetworkError?,
        call: NetworkCall<T>,
        listener: CallStatusListener<T>
    ) {
        val s = when (status) {
            CallStatusListener.CallStatus.PREPARED ->
                "proceed: $status"
            CallStatusListener.CallStatus.SUCCEEDED ->
                "proceed: $status, value: $value"
            CallStatusListener.CallStatus.FAILED ->
                "proceed: $status, error: $error, message: ${error?.message}"
        }
        synchronized(call.calls) {
            call.log.debug("$call::${call.calls.size}::${call.currentCall.request().url}; $s")
        }
        // The global observable hears the status before the call's own listener. The cast drops T
        // so that one observable can serve calls of any type.
        @Suppress("UNCHECKED_CAST")
        call.zentarixNetworkSdk.globalCallObservable
            .innerListener.onChanged(call as NetworkCall<Any>, status, value, error)
        listener.onChanged(call, status, value, error)
        // The status was already recorded by postStatus when it passed.
    }

    /**
     * isTestRun allows synchronous delivery in tests, where the main looper may not be processing
     * posted messages.
     */
    private fun isNeedToBeCalledImmediately(): Boolean =
        mainThreadHandler.looper.thread == Thread.currentThread() || isTestRun()

    @Throws(IllegalStateException::class)
    fun restart() {
        // Throws IllegalStateException unless enqueue has stored a listener.
        val listener = checkNotNull(outerCallback) {
            "The call wasn't enqueued."
        }
        synchronized(calls) {
            // The old run is first canceled, so the listener gets FAILED with CallCanceledError.
            // Then a fresh clone becomes current, the recorded statuses are cleared and the flag
            // is reset, so the guard in enqueue passes and PREPARED can be posted again.
            cancel()
            cloneNativeCall()
            postedStatuses.clear()
            canceled = false
            this.enqueue(listener)
        }
    }

    /**
     * Does nothing once the call is canceled. The listener is stored before PREPARED is posted,
     * because postStatus drops statuses while outerCallback is null.
     */
    fun enqueue(callback: CallStatusListener<T>) = synchronized(calls) {
        if (!canceled) {
            outerCallback = callback
            val handler = NetworkCallHandler(
                zentarixNetworkSdk = zentarixNetworkSdk,
                networkCall = this,
                log = log
            )
            // proceed this status by hand,
            // then handle all the others by a handler
            postStatus(CallStatusListener.CallStatus.PREPARED, null, null)
            // The call is started only after PREPARED has been handled, so PREPARED comes first.
            doEnqueue(handler)
            zentarixNetworkSdk.callsTimeoutHandler.handleCall(this)
        }
    }

    /**
     * **Use only in sync tests.**
     *
     * Executes the wrapped [call] synchronously.
     *
     * @throws NetworkError, in case of an error returned from the server.
     */
    fun execute(): T {
        // The latch is released by the first completed status, which blocks the calling thread
        // until then.
        val latch = CountDownLatch(1)
        var errorOutput: NetworkError? = null
        var responseBodyOutput: T? = null

        enqueue(object : CallStatusListener<T> {
            override fun onChanged(
                call: NetworkCall<T>?,
                status: CallStatusListener.CallStatus,
                value: T?,
                error: NetworkError?
            ) {
                if (status.isCompleted()) {
                    errorOutput = error
                    responseBodyOutput = value
                    latch.countDown()
                }
            }
        })
        latch.await()
        if (errorOutput != null) {
            // A NetworkError is thrown as is, so callers catch the server or transport error
            // itself.
            throw errorOutput!!
        } else {
            // The value isn't checked for nullability here.
            @Suppress("UNCHECKED_CAST")
            return responseBodyOutput as T
        }
    }

    /**
     * **Use only in sync tests.**
     *
     * Executes the wrapped [call] asynchronously.
     *
     * @throws NetworkError, in case of an error returned from the server.
     */
    suspend fun executeAsync(): T {
        return suspendCancellableCoroutine { continuation ->
            continuation.invokeOnCancellation { cause ->
                if (cause is CancellationException) {
                    // Coroutine cancellation cancels the call, which posts FAILED with
                    // CallCanceledError to the listener below.
                    this.cancel()
                }
            }
            // Makes sure the continuation is resumed at most once, even if more than one completed
            // status arrives.
            val isResumed = AtomicBoolean(false)
            enqueue(object : CallStatusListener<T> {
                override fun onChanged(
                    call: NetworkCall<T>?,
                    status: CallStatusListener.CallStatus,
                    value: T?,
                    error: NetworkError?
                ) {
                    if (status.isCompleted() && isResumed.compareAndSet(false, true)) {
                        if (error != null) {
                            continuation.resumeWithException(error)
                        } else {
                            @Suppress("UNCHECKED_CAST")
                            continuation.resume(value as T)
                        }
                    }
                }
            })
        }
    }

    companion object {
        /**
         * The value, in milliseconds, of the Duration returned by modifiedTimeout(2).
         */
        val SYNC_CALL_TIMEOUT = ZentarixNetworkSdk.modifiedTimeout(2).inWholeMilliseconds
    }
}
