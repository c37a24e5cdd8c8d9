// Stand-in for the sign-in SDK's missing internal SignSyncWorkerInstaller.
package ru.telvolin.sso.internal

import android.content.Context
import androidx.work.Constraints
import androidx.work.ExistingPeriodicWorkPolicy
import androidx.work.NetworkType
import androidx.work.PeriodicWorkRequest
import androidx.work.WorkManager
import java.util.concurrent.TimeUnit
import ru.telvolin.sso.data.worker.SSOSignSyncWorker

/** Schedules the sync of the trusted app signatures through WorkManager, once a day while online. */
internal object SignSyncWorkerInstaller {
    fun schedule(context: Context) {
        val request = PeriodicWorkRequest.Builder(SSOSignSyncWorker::class.java, 1, TimeUnit.DAYS)
            .setConstraints(Constraints.Builder().setRequiredNetworkType(NetworkType.CONNECTED).build())
            .build()
        WorkManager.getInstance(context).enqueueUniquePeriodicWork("SSO_SIGN_SYNC_WORK", ExistingPeriodicWorkPolicy.KEEP, request)
    }
}
