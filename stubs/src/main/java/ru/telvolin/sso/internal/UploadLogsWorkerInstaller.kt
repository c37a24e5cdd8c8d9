// Stand-in for the sign-in SDK's missing internal UploadLogsWorkerInstaller.
package ru.telvolin.sso.internal

import android.content.Context
import androidx.work.Constraints
import androidx.work.ExistingPeriodicWorkPolicy
import androidx.work.NetworkType
import androidx.work.PeriodicWorkRequest
import androidx.work.WorkManager
import java.util.concurrent.TimeUnit
import ru.telvolin.sso.logger.worker.UploadLogsWorker

/** Schedules the upload of the SDK's stored events through WorkManager, once a day while online. */
internal object UploadLogsWorkerInstaller {
    fun schedule(context: Context) {
        val request = PeriodicWorkRequest.Builder(UploadLogsWorker::class.java, 1, TimeUnit.DAYS)
            .setConstraints(Constraints.Builder().setRequiredNetworkType(NetworkType.CONNECTED).build())
            .build()
        WorkManager.getInstance(context).enqueueUniquePeriodicWork("SSO_UPLOAD_LOGS_WORK", ExistingPeriodicWorkPolicy.KEEP, request)
    }
}
