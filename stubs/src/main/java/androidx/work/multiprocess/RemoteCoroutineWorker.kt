// Stand-in for work-multiprocess's RemoteCoroutineWorker: runs doRemoteWork as a CoroutineWorker in this process.
package androidx.work.multiprocess

import android.content.Context
import androidx.work.CoroutineWorker
import androidx.work.WorkerParameters

abstract class RemoteCoroutineWorker(context: Context, parameters: WorkerParameters) :
    CoroutineWorker(context, parameters) {

    abstract suspend fun doRemoteWork(): Result

    final override suspend fun doWork(): Result = doRemoteWork()
}
