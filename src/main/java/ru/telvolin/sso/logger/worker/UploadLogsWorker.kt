/*
 * A WorkManager coroutine worker that uploads stored unsent events. doWork first gives the service
 * locator the application context, then resolves the uploader lazily from the locator. It maps the
 * uploader's boolean result to Result.success or Result.failure, so a false upload ends the run as
 * failed and never asks for a retry.
 */
package ru.telvolin.sso.logger.worker

import android.content.Context
import androidx.work.CoroutineWorker
import androidx.work.WorkerParameters
import ru.telvolin.sso.internal.UnsentEventUploader
import ru.telvolin.sso.internal.SsoServiceLocator

internal class UploadLogsWorker(
    appContext: Context,
    workerParams: WorkerParameters
) : CoroutineWorker(appContext, workerParams) {
    /**
     * Held as a Lazy object rather than a delegated property, so doWork reads it through .value,
     * and the locator lookup runs at most once per worker instance.
     */
    private val service = lazy {
        provideService()
    }

    override suspend fun doWork(): Result {
        val provider = SsoServiceLocator.tlsProvider
        // appContext is set before service.value, so the lazy eventUploader lookup runs after it.
        SsoServiceLocator.appContext = applicationContext
        val service = service.value
        return if (service.upload()) Result.success() else Result.failure()
    }

    companion object {
        const val defaultFlag = 0
        private fun provideService(): UnsentEventUploader {
            val provider = SsoServiceLocator.tlsProvider
            return SsoServiceLocator.eventUploader
        }
    }
}
