/*
 * Sends push callbacks in one of two ways. The first runs the API call through OneShotWorker and
 * logs the HTTP outcome. The second serializes the callback into WorkManager input data for
 * PushCallbackWorker, addressed by the host package name.
 */
package ru.telvolin.push.repository

import androidx.work.Data
import androidx.work.WorkManager
import com.google.gson.Gson
import ru.telvolin.push.data.domain.workers.PushCallbackWorker
import ru.telvolin.push.data.domain.workers.WorkerHelper
import ru.telvolin.push.data.network.api.CallbackApi
import ru.telvolin.push.data.network.callback.AppCallback
import ru.telvolin.push.sdk.PushSdk
import ru.telvolin.push.utils.OneShotWorker

internal class PushCallbackUseCaseImpl(
    private val api: CallbackApi,
    private val workManager: WorkManager,
    private val worker: OneShotWorker,
    private val appInfoUseCase: AppInfoUseCase,
) : PushCallbackUseCase {

    override suspend fun sendPushCallBack(
        appCallback: AppCallback
    ) {
        worker.enqueue(TAG, "tag_callback") {
            val response = api.sendAppCallback(appCallback)
            response.run {
                // isSuccessful means an HTTP 2xx status. Any other status is only logged with its
                // code and message, and nothing is retried here.
                if (isSuccessful) {
                    PushSdk.log("Push callback '${appCallback.status}' sent successfully.")
                } else {
                    PushSdk.log("Push callback '${appCallback.status}' failed. ${code()}:${message()}")
                }
            }
        }
    }

    override fun sendPushCallbackWithRemoteWorker(appCallback: AppCallback) {
        // The callback is stored as a Gson JSON string under this key, because WorkManager Data
        // holds only primitives and strings.
        val inputData = Data.Builder()
            .putString("worker_push_callback", Gson().toJson(appCallback))
            .build()
        val workRequest = WorkerHelper.buildOneTimeWorkRemoteWorkRequest(
            packageName = appInfoUseCase.appInfo.packageName,
            extras = inputData,
            listenableWorkerClass = PushCallbackWorker::class.java,
        )
        workManager.enqueue(workRequest)
    }

    companion object {
        private const val TAG = "PushCallbackUseCase"
    }
}
