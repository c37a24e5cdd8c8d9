/*
 * Background job that runs MpsInitializer.initialize on the IO dispatcher and maps the outcome to
 * a WorkManager result. Dependencies are injected at the start of doWork, before initialize is
 * called.
 */
package ru.telvolin.push.mps.domain.interactors.workers

import android.content.Context

import androidx.work.CoroutineWorker
import androidx.work.WorkerParameters

import javax.inject.Inject

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

import ru.telvolin.push.di.SdkInjector
import ru.telvolin.push.mps.service.core.MpsInitializer

internal class OneTimeInitializerWorker(
    appContext: Context,
    workerParams: WorkerParameters
) : CoroutineWorker(appContext, workerParams) {

    @Inject
    internal lateinit var mpsInitializer: MpsInitializer

    override suspend fun doWork(): Result {
        // Indicate whether the work finished successfully with the Result
        SdkInjector.inject(this)
        return withContext(Dispatchers.IO) {
            // A failed initialize is reported as retry rather than failure, so WorkManager keeps
            // rescheduling it with backoff until it succeeds.
            if (mpsInitializer.initialize().isSuccess) {
                Result.success()
            } else {
                Result.retry()
            }
        }
    }
}
