package ru.telvolin.push.data.domain.workers

import android.content.Context
import androidx.work.WorkerParameters
import androidx.work.multiprocess.RemoteCoroutineWorker
import com.google.gson.Gson
import java.io.IOException
import javax.inject.Inject
import ru.telvolin.push.data.network.api.NotificationSettingsApi
import ru.telvolin.push.data.network.settings.NotificationSettings
import ru.telvolin.push.data.network.settings.NotificationSettingsCache
import ru.telvolin.push.di.SdkInjector
import ru.telvolin.push.sdk.PushSdk
import ru.telvolin.push.utils.PreferencesHelper
import ru.telvolin.push.utils.extensions.TypeNotSupportedException
import ru.telvolin.push.utils.extensions.set

/**
 * Implementation of [RemoteCoroutineWorker] from `androidx.work:work-multiprocess` Android library
 * to send information about current push settings to the server.
 */
internal class NotificationSettingsWorker(
    context: Context,
    parameters: WorkerParameters
) : RemoteCoroutineWorker(context, parameters) {

    @Inject
    internal lateinit var api: NotificationSettingsApi

    @Inject
    internal lateinit var preferencesHelper: PreferencesHelper

    /**
     * Returns whether the response was successful; on error the log holds the HTTP code and body.
     */
    private suspend fun uploadSettings(settings: NotificationSettings): Boolean {
        val response = api.send(settings)
        val message = when (response.isSuccessful) {
            true -> String.format("%s was completed successfully", REQUEST_NAME)
            false -> String.format(
                "%s was finished with error: code %d, report: '%s'",
                REQUEST_NAME, response.code(), response.errorBody()?.string()
            )
        }
        PushSdk.log(message)
        return response.isSuccessful
    }

    private fun writeCache(notificationSettingsCache: NotificationSettingsCache) {
        val helper = preferencesHelper
        try {
            helper.preferences["key_notification_settings"] = notificationSettingsCache
        } catch (e: TypeNotSupportedException) {
            // the preferences extension can't store this type, so the helper stores it by its class
            helper.put("key_notification_settings", notificationSettingsCache, NotificationSettingsCache::class)
        }
    }

    /**
     * Worker which does `uploading of current push settings` async work.
     */
    override suspend fun doRemoteWork(): Result = try {
        // Missing input can't be supplied by a retry, so the work fails outright.
        val data = inputData.getString(KEY_NOTIFICATION_SETTINGS) ?: return Result.failure()
        val notificationSettings = Gson().fromJson(data, NotificationSettings::class.java)
        // Injection runs only after parsing; api and preferencesHelper are lateinit and stay unset
        // until this line, so nothing may use them earlier.
        SdkInjector.inject(this)
        val uploaded = uploadSettings(notificationSettings)
        PushSdk.log(
            this::class.simpleName + ".uploadSettings was finished " + if (uploaded) LOG_SUCCESS else LOG_FAILED
        )
        // The cache is written on both outcomes and records whether the upload got through.
        writeCache(NotificationSettingsCache(notificationSettings, uploaded))
        // An unsuccessful response or an I/O error asks WorkManager to retry; any other thrown error,
        // parsing included, ends in failure with no retry.
        if (uploaded) Result.success() else Result.retry()
    } catch (exception: IOException) {
        PushSdk.log(String.format("%s was interrupted: %s", REQUEST_NAME, exception.toString()))
        Result.retry()
    } catch (throwable: Throwable) {
        Result.failure()
    }

    internal companion object {

        const val KEY_NOTIFICATION_SETTINGS = "worker_notification_settings"

        const val REQUEST_NAME = "Uploading push settings"

        private const val LOG_FAILED = "unsuccessfully"
        private const val LOG_SUCCESS = "successfully"
    }
}
