/*
 * Sends one app callback to the server from a WorkManager worker that runs in a remote process.
 * doRemoteWork reads the callback as JSON from the input data under KEY_PUSH_CALLBACK and parses
 * it with Gson into an AppCallback. It then injects dependencies and calls sendCallback, which
 * reports only whether the HTTP response was successful. The result is logged and mapped to a
 * WorkManager Result.
 */
package ru.telvolin.push.data.domain.workers

import android.content.Context
import java.io.IOException
import androidx.work.WorkerParameters
import androidx.work.multiprocess.RemoteCoroutineWorker
import com.google.gson.Gson
import javax.inject.Inject
import ru.telvolin.push.data.network.api.CallbackApi
import ru.telvolin.push.data.network.callback.AppCallback
import ru.telvolin.push.di.SdkInjector
import ru.telvolin.push.sdk.PushSdk

/**
 * Implementation of [RemoteCoroutineWorker] from `androidx.work:work-multiprocess` Android library
 * to send app callback.
 */
internal class PushCallbackWorker(
    context: Context,
    parameters: WorkerParameters
) : RemoteCoroutineWorker(context, parameters) {

    @Inject
    internal lateinit var api: CallbackApi

    private suspend fun sendCallback(callbackData: AppCallback): Boolean {
        val response = api.sendAppCallback(callbackData)
        return response.isSuccessful
    }

    /**
     * Worker which does `sending app callback` async work.
     */
    override suspend fun doRemoteWork(): Result = try {
        // A missing input string returns failure straight from doRemoteWork, so it is never
        // retried; malformed JSON on the next line throws and also ends in failure.
        val data = inputData.getString(KEY_PUSH_CALLBACK) ?: return Result.failure()
        val appCallback = Gson().fromJson(data, AppCallback::class.java)
        // api is lateinit and is read in sendCallback, so injection must come first; an
        // uninitialized api would throw and be caught as failure rather than retried.
        SdkInjector.inject(this)
        val sent = sendCallback(appCallback)
        PushSdk.log(this::class.simpleName + ".sendCallback was finished " + if (sent) LOG_SUCCESS else LOG_FAILED)
        // An unsuccessful response or an I/O error is retried; any other thrown error ends in failure with no retry.
        if (sent) Result.success() else Result.retry()
    } catch (exception: IOException) {
        PushSdk.log(this::class.simpleName + ".sendCallback was finished " + LOG_FAILED + ": " + exception)
        Result.retry()
    } catch (throwable: Throwable) {
        PushSdk.log(this::class.simpleName + ".sendCallback was finished " + LOG_FAILED + ": " + throwable)
        Result.failure()
    }

    internal companion object {

        const val KEY_PUSH_CALLBACK = "worker_push_callback"

        private const val LOG_FAILED = "unsuccessfully"
        private const val LOG_SUCCESS = "successfully"
    }
}
