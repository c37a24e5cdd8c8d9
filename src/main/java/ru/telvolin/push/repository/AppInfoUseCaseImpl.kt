/*
 * Builds AppInfo once from the package manager, the OS release and a UUID made from the client's
 * appName, and falls back to an empty AppInfo on any error.
 */
package ru.telvolin.push.repository

import android.os.Build
import java.util.UUID
import ru.telvolin.push.data.model.AppInfo
import ru.telvolin.push.sdk.PushSdkClient

class AppInfoUseCaseImpl(pushSdkClient: PushSdkClient) : AppInfoUseCase {

    /**
     * lazy computes this on first read and keeps the result, fallback included, for the object's
     * lifetime.
     */
    override val appInfo: AppInfo by lazy {
        pushSdkClient.run {
            try {
                val appContext = context.applicationContext
                val packageInfo = appContext.packageManager.getPackageInfo(
                    appContext.packageName, 0
                )
                // nameUUIDFromBytes always yields the same UUID for the same appName bytes, so the
                // value is stable across runs.
                val deviceId = UUID.nameUUIDFromBytes(
                    (appName.toByteArray(charset = charset("UTF-8"))
                )).toString()

                AppInfo(
                    appUID = deviceId,
                    appVersion = packageInfo.versionName + "a",
                    sdkVersion = "1.0.24a",
                    osVersion = Build.VERSION.RELEASE,
                    packageName = appContext.packageName,
                )
            } catch (ex: Throwable) {
                AppInfo()
            }
        }
    }
}
