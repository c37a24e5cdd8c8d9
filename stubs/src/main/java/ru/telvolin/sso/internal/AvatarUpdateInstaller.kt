// Stand-in for the sign-in SDK's missing internal AvatarUpdateInstaller.
package ru.telvolin.sso.internal

import android.content.Context
import androidx.work.Constraints
import androidx.work.ExistingPeriodicWorkPolicy
import androidx.work.NetworkType
import androidx.work.PeriodicWorkRequest
import androidx.work.WorkManager
import java.util.concurrent.TimeUnit
import kotlinx.coroutines.CoroutineScope
import ru.telvolin.sso.data.worker.SSOAvatarUpdateWorker

/** Schedules the avatar and account update through WorkManager every 8 hours while online. */
internal fun AvatarUpdateInstaller(context: Context): suspend CoroutineScope.() -> Unit = {
    val request = PeriodicWorkRequest.Builder(SSOAvatarUpdateWorker::class.java, 8, TimeUnit.HOURS)
        .setConstraints(Constraints.Builder().setRequiredNetworkType(NetworkType.CONNECTED).build())
        .build()
    WorkManager.getInstance(context).enqueueUniquePeriodicWork("SSO_AVATAR_SYNC_WORK", ExistingPeriodicWorkPolicy.KEEP, request)
}
