/*
 * Background job that runs the sign sync on the IO dispatcher, using the synchronizer held by
 * SsoServiceLocator. Any exception turns into Result.failure, never a retry result.
 */
package ru.telvolin.sso.data.worker

import android.content.Context
import androidx.work.CoroutineWorker
import androidx.work.WorkerParameters
import kotlinx.coroutines.withContext
import ru.telvolin.sso.internal.CoroutineDispatchers
import ru.telvolin.sso.internal.SignSyncAction
import ru.telvolin.sso.internal.SsoServiceLocator

internal class SSOSignSyncWorker(appContext: Context, workerParams: WorkerParameters) :
    CoroutineWorker(appContext, workerParams) {

    override suspend fun doWork(): Result {
        // This is assigned before dependencyHolder is read, so the locator holds this worker's
        // context for the sync.
        SsoServiceLocator.appContext = appContext
        return try {
            val signSynchronizer = SsoServiceLocator.dependencyHolder
            withContext(CoroutineDispatchers.io) {
                SignSyncAction(signSynchronizer = signSynchronizer).run()
            }
            Result.success()
        } catch (e: Exception) {
            Result.failure()
        }
    }

    /**
     * Kept as a field because doWork writes this exact context into the locator before reading
     * dependencies.
     */
    private val appContext = appContext

    companion object {
        const val RETRY_COUNT = 0
    }
}
