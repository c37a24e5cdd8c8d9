package ru.telvolin.push.utils

import android.content.Context
import androidx.work.Constraints
import androidx.work.CoroutineWorker
import androidx.work.ExistingWorkPolicy
import androidx.work.NetworkType
import androidx.work.OneTimeWorkRequestBuilder
import androidx.work.WorkManager
import androidx.work.WorkerParameters
import java.util.UUID
import java.util.concurrent.ConcurrentLinkedQueue
import javax.inject.Inject
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

internal class OneShotWorker @Inject constructor(
        private val workManager: WorkManager
) {

    companion object {
        /**
         * Tasks live only in this in-memory queue, shared by all instances. A worker runs
         * whichever task is at the head, not necessarily the one queued with its own request.
         */
        private val procQueue = ConcurrentLinkedQueue<suspend () -> Unit>()

        private val constraints: Constraints
            get() = Constraints.Builder().setRequiredNetworkType(NetworkType.CONNECTED).build()

        /**
         * A new random name on every read makes each enqueue its own unique work, so KEEP never
         * drops a request.
         */
        private val uniqueName: String
            get() = "ru.telvolin.push:${UUID.randomUUID()}"

        const val WORKER_TAG_TOKENS = "tag_tokens"
        const val WORKER_TAG_CALLBACK = "tag_callback"
        const val WORKER_TAG_SETTINGS = "tag_settings"
    }

    class Worker(context: Context, workerParams: WorkerParameters) : CoroutineWorker(context, workerParams) {

        /**
         * Disables retrying of failed tasks that are not token tasks.
         */
        private val isRetryTemporaryDisabled: Boolean = true

        /**
         * With an empty queue, for example when a request runs again after the process restarted
         * and lost its tasks, the worker fails.
         */
        override suspend fun doWork(): Result = procQueue.poll()?.let { task ->
            runCatching {
                withContext(Dispatchers.IO) { task.invoke() }
            }.fold(
                    onSuccess = { Result.success() },
                    onFailure = { exception ->
                        if (exception is CancellationException) {
                            procQueue.offer(task)
                            throw exception
                        }
                        Logging.e(exception)
                        // Token tasks are always put back and retried
                        if (tags.contains(WORKER_TAG_TOKENS)) {
                            // The task goes back to the tail, so the retried request may later run
                            // a different task.
                            procQueue.offer(task)
                            Result.retry()
                        } else {
                            if (isRetryTemporaryDisabled) {
                                Result.failure()
                            } else {
                                procQueue.offer(task)
                                Result.retry()
                            }
                        }
                    }
            )
        } ?: Result.failure()
    }

    fun enqueue(op: suspend () -> Unit) {
        runCatching {
            // The work request is built only after the task is queued, so the worker it starts
            // finds a task to poll.
            if (procQueue.offer(op)) {
                val workRequest = OneTimeWorkRequestBuilder<Worker>()
                        .setConstraints(constraints)
                        .build()
                workManager.beginUniqueWork(uniqueName,
                        ExistingWorkPolicy.KEEP,
                        workRequest).enqueue()
            }
        }.onFailure { e -> Logging.e(e) }
    }

    fun enqueue(vararg tags: String, op: suspend () -> Unit) {
        runCatching {
            if (procQueue.offer(op)) {
                val workRequest = OneTimeWorkRequestBuilder<Worker>()
                        .setConstraints(constraints)
                        .apply { tags.forEach(::addTag) }
                        .build()
                workManager.beginUniqueWork(uniqueName,
                        ExistingWorkPolicy.KEEP,
                        workRequest).enqueue()
            }
        }.onFailure { e -> Logging.e(e) }
    }

}
