/*
 * Reads install referrer data from the RuStore, Samsung and GetApps store SDKs and turns each
 * answer into an InstallRecord. Each getter first looks up a client class by reflection and
 * returns null if that lookup throws, and the RuStore getter is also gated by a build-config flag.
 * The RuStore client is awaited through its result wrapper. The Samsung and GetApps clients work
 * through callbacks and are bridged into suspend functions with suspendCancellableCoroutine, and
 * their callback objects receive this fetcher. Every failure is logged under the same tag and
 * message and returned as null rather than thrown.
 */
package ru.telvolin.analytics.sdk2

import android.content.Context

import com.miui.referrer.api.GetAppsReferrerClient
import com.miui.referrer.api.GetAppsReferrerDetails
import com.samsung.android.sdk.sinstallreferrer.api.ReferrerDetails

import kotlinx.coroutines.suspendCancellableCoroutine

import ru.telvolin.analytics.sdk2.logger.Logger
import ru.rustore.sdk.core.util.toSuspendResult
import ru.rustore.sdk.install.referrer.InstallReferrerClient

class InstallReferrerFetcher(
    private val context: Context,
    private val libBuildConfig: DataSourceHolder,
) : CommonInstallDataSource {

    override suspend fun getRustoreReferrer(): InstallRecord? {
        // When the flag is off the result is null and the RuStore client is never created.
        if (!libBuildConfig.isRustoreReferrerEnabled()) return null
        // Проверяем наличие класса SDK, он может отсутствовать
        try {
            Class.forName("ru.rustore.sdk2.install.referrer.InstallReferrerClient")
        } catch (e: ClassNotFoundException) {
            Logger.e("MA_INSTALL", "InstallReferrerResponse", e)
            return null
        } catch (e: Exception) {
            Logger.e("MA_INSTALL", "InstallReferrerResponse", e)
            return null
        }
        return try {
            // A failed result becomes null through getOrNull. Fields the RuStore answer lacks are
            // empty strings, and the timestamps and version code are stored as decimal text.
            InstallReferrerClient(context).getInstallReferrer().toSuspendResult().getOrNull()
                ?.let { details ->
                    InstallRecord(
                        store = ReferrerStore.RUSTORE,
                        referrerId = details.referrerId,
                        clickedAt = "",
                        serverClickedAt = "",
                        installedAt = details.installAppTimestamp.toString(),
                        serverInstalledAt = details.receivedTimestamp.toString(),
                        version = details.versionCode.toString(),
                        installId = "",
                    )
                }
        } catch (e: Throwable) {
            Logger.e("MA_INSTALL", "InstallReferrerResponse", e)
            null
        }
    }

    override suspend fun getSamsungReferrer(): InstallRecord? {
        // Проверяем наличие класса SDK, он может отсутствовать
        try {
            Class.forName("com.samsung.android.sdk2.sinstallreferrer.api.InstallReferrerClient")
        } catch (e: ClassNotFoundException) {
            Logger.e("MA_INSTALL", "InstallReferrerResponse", e)
            return null
        } catch (e: Exception) {
            Logger.e("MA_INSTALL", "InstallReferrerResponse", e)
            return null
        }
        return try {
            suspendCancellableCoroutine { cont ->
                val referrerClient =
                    com.samsung.android.sdk.sinstallreferrer.api.InstallReferrerClient.newBuilder(
                        context
                    ).build()
                try {
                    // The callback gets the continuation, the client and this fetcher. Nothing in
                    // this block resumes on success, so the callback must do it; this block
                    // resumes only when startConnection throws.
                    val stateListener = SamsungReferrerCallback(cont, referrerClient, this)
                    referrerClient.startConnection(stateListener)
                } catch (e: Throwable) {
                    Logger.e("MA_INSTALL", "InstallReferrerResponse", e)
                    // Closes the half-started connection before resuming with null. A failure
                    // while closing is logged and does not stop the resume, so the caller is not
                    // left suspended.
                    try {
                        referrerClient.endConnection()
                    } catch (e: Throwable) {
                        Logger.e("MA_INSTALL", "InstallReferrerResponse", e)
                    }
                    CoroutineUtils.resumeSafely(cont, null)
                }
            }
        } catch (e: Throwable) {
            Logger.e("MA_INSTALL", "InstallReferrerResponse", e)
            null
        }
    }

    /**
     * Null details map to null and a missing referrer becomes an empty string. The Samsung answer
     * supplies no server timestamps, version or install id, so those stay empty.
     */
    internal fun ReferrerDetails?.fromSamsungDetails(): InstallRecord? {
        if (this == null) return null
        return InstallRecord(
            store = ReferrerStore.GALAXY,
            referrerId = this.installReferrer ?: "",
            clickedAt = this.referrerClickTimestampSeconds.toString(),
            serverClickedAt = "",
            installedAt = this.installBeginTimestampSeconds.toString(),
            serverInstalledAt = "",
            version = "",
            installId = "",
        )
    }

    override suspend fun getMiuiReferrer(): InstallRecord? {
        // Проверяем наличие класса SDK, он может отсутствовать
        try {
            Class.forName("com.miui.referrer.api.GetAppsReferrerClient")
        } catch (e: ClassNotFoundException) {
            Logger.e("MA_INSTALL", "InstallReferrerResponse", e)
            return null
        } catch (e: Exception) {
            Logger.e("MA_INSTALL", "InstallReferrerResponse", e)
            return null
        }
        return try {
            // Built outside the suspend block, unlike the Samsung client, so a builder failure
            // goes straight to the outer catch and returns null.
            val referrerClient = GetAppsReferrerClient.newBuilder(context).build()
            suspendCancellableCoroutine { cont ->
                try {
                    // Same contract as the Samsung path: the callback has to resume the
                    // continuation on success.
                    val stateListener = MiuiReferrerCallback(cont, referrerClient, this)
                    referrerClient.startConnection(stateListener)
                } catch (e: Throwable) {
                    Logger.e("MA_INSTALL", "InstallReferrerResponse", e)
                    try {
                        referrerClient.endConnection()
                    } catch (e: Throwable) {
                        Logger.e("MA_INSTALL", "InstallReferrerResponse", e)
                    }
                    CoroutineUtils.resumeSafely(cont, null)
                }
            }
        } catch (e: Throwable) {
            Logger.e("MA_INSTALL", "InstallReferrerResponse", e)
            null
        }
    }

    /**
     * Unlike the Samsung mapping, this one also carries the server-side click and install seconds
     * and the install version, which is empty when null.
     */
    internal fun GetAppsReferrerDetails?.fromMiuiDetails(): InstallRecord? {
        if (this == null) return null
        return InstallRecord(
            store = ReferrerStore.GET_APPS,
            referrerId = this.installReferrer ?: "",
            clickedAt = this.referrerClickTimestampSeconds.toString(),
            serverClickedAt = this.referrerClickTimestampServerSeconds.toString(),
            installedAt = this.installBeginTimestampSeconds.toString(),
            serverInstalledAt = this.installBeginTimestampServerSeconds.toString(),
            version = this.installVersion ?: "",
            installId = "",
        )
    }
}
