/*
 * Builds a NotificationSettings snapshot from the stored token, app info and the notification
 * manager, then compares it with a cached copy kept in preferences. The snapshot is sent in one of
 * two ways: posted directly through the API inside a OneShotWorker task, or serialized to JSON and
 * handed to a remote WorkManager request. Every preferences read or write first tries the typed
 * extension and falls back to the helper's JSON methods on TypeNotSupportedException. The cache
 * and the last-upload time share that storage, which ties the two paths together.
 */
package ru.telvolin.push.repository.settings

import androidx.core.app.NotificationManagerCompat
import androidx.work.Data
import androidx.work.WorkManager

import com.google.gson.Gson

import java.util.TimeZone
import java.util.concurrent.TimeUnit

import ru.telvolin.push.data.domain.workers.NotificationSettingsWorker
import ru.telvolin.push.data.domain.workers.WorkerHelper
import ru.telvolin.push.data.network.api.NotificationSettingsApi
import ru.telvolin.push.data.network.settings.NotificationSettings
import ru.telvolin.push.data.network.settings.NotificationSettingsCache
import ru.telvolin.push.repository.AppInfoUseCase
import ru.telvolin.push.repository.token.TokensRepository
import ru.telvolin.push.repository.uid.UidRepository
import ru.telvolin.push.sdk.PushSdk
import ru.telvolin.push.utils.OneShotWorker
import ru.telvolin.push.utils.PreferencesHelper
import ru.telvolin.push.utils.extensions.TypeNotSupportedException
import ru.telvolin.push.utils.extensions.areSdkNotificationsEnabled
import ru.telvolin.push.utils.extensions.getOrNull
import ru.telvolin.push.utils.extensions.set

internal class NotificationSettingsRepositoryImpl(
    private val notificationManager: NotificationManagerCompat,
    private val tokensRepository: TokensRepository,
    private val uidRepository: UidRepository,
    private val api: NotificationSettingsApi,
    private val worker: OneShotWorker,
    private val appInfoUseCase: AppInfoUseCase,
    private val preferencesHelper: PreferencesHelper,
    private val workManager: WorkManager
) : NotificationSettingsRepository {

    /**
     * Returns true only for a successful HTTP response. Only then does it store the current time,
     * which isUploadPermitted reads for the daily limit. Any throwable, including network
     * failures, is logged and yields false, so the caller caches the settings as not uploaded.
     */
    private suspend fun uploadSettings(settings: NotificationSettings): Boolean {
        try {
            val response = api.send(settings)
            when {
                response.isSuccessful -> {
                    val now = System.currentTimeMillis()
                    try {
                        preferencesHelper.preferences.set(KEY_LAST_UPLOAD_TIME, now)
                    } catch (e: TypeNotSupportedException) {
                        preferencesHelper.put(KEY_LAST_UPLOAD_TIME, now, Long::class)
                    }
                    PushSdk.log("%s was completed successfully".format(REQUEST_NAME))
                }
                !response.isSuccessful -> {
                    PushSdk.err(
                        "%s was finished with error: code %d, report: '%s'".format(
                            REQUEST_NAME, response.code(), response.errorBody()?.string()
                        )
                    )
                }
            }
            return response.isSuccessful
        } catch (t: Throwable) {
            PushSdk.err("Upload settings failed: '${t.message}'")
            return false
        }
    }

    /**
     * The work is queued on OneShotWorker under TAG and "tag_settings". Without a token the block
     * returns and leaves the cache unchanged. An upload is attempted only when the settings differ
     * from the cache or were not uploaded, and more than a day has passed. The cache is rewritten
     * either way, so a throttled run stores false and a later run retries.
     */
    override fun uploadSettings() {
        worker.enqueue(TAG, "tag_settings") {
            val settings = collectSettings() ?: return@enqueue
            val cache = readCache()

            // Если модель данных не изменилась
            var uploaded = settings == cache?.settings && cache.isUploaded

            // Попытка апдейта
            if (!uploaded && isUploadPermitted()) {
                uploaded = uploadSettings(settings)
            }

            // Запись в preferences
            writeCache(NotificationSettingsCache(settings, uploaded))
        }
    }

    /**
     * Returns null when there is no token or no FCM token, and channels is always sent empty. The
     * timezone is the raw offset in seconds, so UTC+3 gives 10800; rawOffset ignores daylight
     * saving.
     */
    private fun collectSettings(): NotificationSettings? {
        val token = tokensRepository.get() ?: return null
        val fcmToken = token.fcmToken ?: return null

        return NotificationSettings(
            app = token.clientAppName,
            appVersion = appInfoUseCase.appInfo.appVersion,
            sdkVersion = appInfoUseCase.appInfo.sdkVersion,
            osVersion = appInfoUseCase.appInfo.osVersion,
            firebaseToken = fcmToken.data,
            isEnabled = notificationManager.areNotificationsEnabled(),
            channels = emptyList(),
            installation = uidRepository.installationData,
            timezone = TimeUnit.MILLISECONDS.toSeconds(TimeZone.getDefault().rawOffset.toLong()).toInt()
        )
    }

    /**
     * The comparison is strictly greater than 24 hours: a success 25 hours ago permits an upload,
     * while one 23 hours ago does not. With no stored time, last becomes 0, so the elapsed time is
     * the whole epoch and the upload is allowed.
     */
    private fun isUploadPermitted(): Boolean {
        val now = System.currentTimeMillis()
        val last: Long? = try {
            preferencesHelper.preferences.getOrNull(KEY_LAST_UPLOAD_TIME, Long::class)
        } catch (e: TypeNotSupportedException) {
            preferencesHelper.getFromJson(KEY_LAST_UPLOAD_TIME, Long::class)
        }
        return now - (last ?: 0L) > TimeUnit.DAYS.toMillis(1)
    }

    /**
     * Shares the "key_notification_settings" entry with writeCache, using the same typed-then-JSON
     * fallback.
     */
    private fun readCache(): NotificationSettingsCache? {
        return try {
            preferencesHelper.preferences.getOrNull("key_notification_settings", NotificationSettingsCache::class)
        } catch (e: TypeNotSupportedException) {
            preferencesHelper.getFromJson("key_notification_settings", NotificationSettingsCache::class)
        }
    }

    private fun writeCache(notificationSettingsCache: NotificationSettingsCache) {
        try {
            preferencesHelper.preferences.set("key_notification_settings", notificationSettingsCache)
        } catch (e: TypeNotSupportedException) {
            preferencesHelper.put(
                "key_notification_settings",
                notificationSettingsCache,
                NotificationSettingsCache::class
            )
        }
    }

    override val areSdkNotificationsEnabled: Boolean
        get() = notificationManager.areSdkNotificationsEnabled()

    /**
     * Runs on the caller's thread with no daily throttle. The settings travel as Gson JSON under
     * "worker_notification_settings" to NotificationSettingsWorker for the app's package name.
     * Inside this branch uploaded is false, so the cache records isUploaded as false.
     */
    override fun uploadSettingsWithRemoteWorker() {
        val settings = collectSettings() ?: return
        val cache = readCache()

        // Если модель данных не изменилась
        val uploaded = settings == cache?.settings && cache.isUploaded
        // Если еще не загружено
        if (!uploaded) {
            val data = Data.Builder()
                .putString(
                    "worker_notification_settings",
                    Gson().toJson(settings)
                )
                .build()
            val workRequest = WorkerHelper.buildOneTimeWorkRemoteWorkRequest(
                packageName = appInfoUseCase.appInfo.packageName,
                extras = data,
                listenableWorkerClass = NotificationSettingsWorker::class.java
            )
            workManager.enqueue(workRequest)

            // Запись в preferences
            writeCache(NotificationSettingsCache(settings, uploaded))
        }
    }

    companion object {
        private const val TAG = "NotificationSettingsRepository"
        const val REQUEST_NAME = "Uploading push settings"
        /**
         * This key is kept apart from the cache entry and holds the epoch milliseconds of the last
         * successful upload.
         */
        private const val KEY_LAST_UPLOAD_TIME = "key_notification_settings_upload"
    }

}
