/*
 * Schedules and runs a recurring background job that calls MoveToTopUseCase with the application
 * context. schedule builds a 30-minute periodic request that needs a network connection and
 * enqueues it as unique work named after the host package. WorkManager then creates the worker and
 * calls doWork. doWork injects the use case first, then turns any thrown error into a logged
 * failure result.
 */
package ru.telvolin.push.repeater.domain.workers

import android.content.Context
import androidx.work.Constraints
import androidx.work.CoroutineWorker
import androidx.work.ExistingPeriodicWorkPolicy
import androidx.work.NetworkType
import androidx.work.PeriodicWorkRequest
import androidx.work.WorkManager
import androidx.work.WorkerParameters
import java.util.concurrent.TimeUnit
import javax.inject.Inject
import kotlinx.coroutines.withContext
import ru.telvolin.push.di.SdkInjector
import ru.telvolin.push.repeater.domain.repository.MoveToTopUseCase
import ru.telvolin.push.utils.Logging
import ru.telvolin.push.utils.extensions.defaultExceptionHandler

class OnTopPeriodicWorker(context: Context, workerParams: WorkerParameters) :
    CoroutineWorker(context, workerParams) {

    private val appContext: Context = context.applicationContext

    @Inject
    lateinit var moveToTopUseCase: MoveToTopUseCase

    override suspend fun doWork(): Result = withContext(defaultExceptionHandler) {
        // The lateinit field is only set here, so this must run before invoke or the read throws
        // UninitializedPropertyAccessException.
        SdkInjector.inject(this@OnTopPeriodicWorker)
        var result = Result.success()
        try {
            moveToTopUseCase.invoke(appContext)
        } catch (e: Throwable) {
            Logging.e(e.message.toString())
            result = Result.failure()
        }
        result
    }

    companion object {

        private const val REPEAT_INTERVAL: Long = 30
        /**
         * With a 5-minute flex inside a 30-minute period, WorkManager may start each run only
         * between minute 25 and minute 30 of the period.
         */
        private const val FLEX_INTERVAL: Long = 5
        private const val INITIAL_DELAY: Long = 1

        private const val WORKER_NAME: String = "_OnTopPeriodicWorker"
        private const val WORKER_TAG: String = "tag_push_repeater"

        /**
         * For package "a.b" the unique name is "a.b_OnTopPeriodicWorker", which keeps the
         * schedules of different host apps apart.
         */
        private fun workName(context: Context) = context.packageName + WORKER_NAME

        private fun workerTag(context: Context) = context.packageName + "tag_push_repeater"

        fun schedule(context: Context) {
            val constraints = Constraints.Builder()
                .setRequiredNetworkType(NetworkType.CONNECTED)
                .build()
            val periodicWorkRequest = PeriodicWorkRequest.Builder(
                workerClass = OnTopPeriodicWorker::class.java,
                repeatInterval = REPEAT_INTERVAL,
                repeatIntervalTimeUnit = TimeUnit.MINUTES,
                flexInterval = FLEX_INTERVAL,
                flexIntervalTimeUnit = TimeUnit.MINUTES
            )
                .setInitialDelay(
                    duration = INITIAL_DELAY,
                    timeUnit = TimeUnit.MINUTES
                )
                .setConstraints(constraints)
                .addTag(workerTag(context))
                .build()

            WorkManager.getInstance(context.applicationContext)
                .enqueueUniquePeriodicWork(
                    workName(context),
                    ExistingPeriodicWorkPolicy.KEEP,
                    periodicWorkRequest
                )
        }
    }
}
