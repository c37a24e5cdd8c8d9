// Stand-in for the RuStore install-referrer client: RuStore is not on this device, so the request fails.
package ru.rustore.sdk.install.referrer

import android.content.Context
import ru.rustore.sdk.core.tasks.Task

data class InstallReferrer(
    val packageName: String,
    val referrerId: String,
    val receivedTimestamp: Long,
    val installAppTimestamp: Long,
    val versionCode: Long,
)

class InstallReferrerClient(private val context: Context) {

    fun getInstallReferrer(): Task<InstallReferrer> = Task<InstallReferrer>().also {
        it.complete(Result.failure(IllegalStateException("RuStore is not installed; no referrer for ${context.packageName}")))
    }
}
