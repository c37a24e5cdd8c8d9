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
import java.util.concurrent.ConcurrentHashMap
import javax.inject.Inject
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

internal class OneShotWorker @Inject constructor(
        private val workManager: WorkManager
) {

    companion object {
        /**
         * Tasks live only in this in-memory map, shared by all instances and keyed by the id of
         * the work request queued with each, so a worker runs its own request's task.
         */
        private val procQueue = ConcurrentHashMap<UUID, suspend () -> Unit>()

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
         * With no task under its id, for example when a request runs again after the process
         * restarted and lost its tasks, the worker fails.
         */
        override suspend fun doWork(): Result = procQueue.remove(id)?.let { task ->
            runCatching {
                withContext(Dispatchers.IO) { task.invoke() }
            }.fold(
                    onSuccess = { Result.success() },
                    onFailure = { exception ->
                        if (exception is CancellationException) {
                            procQueue[id] = task
                            throw exception
                        }
                        Logging.e(exception)
                        // Token tasks are always put back and retried
                        if (tags.contains(WORKER_TAG_TOKENS)) {
                            // The task goes back under this request's id, so the retried request
                            // runs it again.
                            procQueue[id] = task
                            Result.retry()
                        } else {
                            if (isRetryTemporaryDisabled) {
                                Result.failure()
                            } else {
                                procQueue[id] = task
                                Result.retry()
                            }
                        }
                    }
            )
        } ?: Result.failure()
    }

    fun enqueue(op: suspend () -> Unit) {
        runCatching {
            // The work request is built only after the task is queued under the request's id, so
            // the worker it starts finds its own task.
            val id = UUID.randomUUID()
            if (procQueue.putIfAbsent(id, op) == null) {
                val workRequest = OneTimeWorkRequestBuilder<Worker>()
                        .setId(id)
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
            val id = UUID.randomUUID()
            if (procQueue.putIfAbsent(id, op) == null) {
                val workRequest = OneTimeWorkRequestBuilder<Worker>()
                        .setId(id)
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
