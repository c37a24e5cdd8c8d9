/*
 * Builds one-time WorkManager requests that run the given worker class inside
 * PushSdkRemoteWorkerService, by putting the package and class names that WorkManager's
 * RemoteListenableWorker reads to find the remote service into the input data.
 */
package ru.telvolin.push.data.domain.workers

import android.content.ComponentName
import androidx.work.Data
import androidx.work.ListenableWorker
import androidx.work.OneTimeWorkRequest

/**
 * Helper class for building [WorkRequest]`s of [PushSdkRemoteWorkerService].
 */
internal object WorkerHelper {

    fun buildOneTimeWorkRemoteWorkRequest(
        packageName: String,
        extras: Data,
        listenableWorkerClass: Class<out ListenableWorker>
    ): OneTimeWorkRequest {
        val masterFullClassName = ComponentName(packageName, PushSdkRemoteWorkerService::class.java.name)
        // The routing keys are put first and the extras afterwards through putAll, so an extras
        // entry with the same key would replace them.
        val data = Data.Builder()
            .putString(
                "androidx.work.impl.workers.RemoteListenableWorker.ARGUMENT_PACKAGE_NAME",
                masterFullClassName.packageName
            )
            .putString(
                "androidx.work.impl.workers.RemoteListenableWorker.ARGUMENT_CLASS_NAME",
                masterFullClassName.className
            )
            .putAll(extras)
            .build()
        return OneTimeWorkRequest.Builder(listenableWorkerClass).setInputData(data).build()
    }
}
