/*
 * Gson request body that pairs an FCM token, sent as fcm_token, with a device description. Payload
 * defaults read android.os.Build when each Payload is constructed, so callers normally pass only
 * platform, such as one of the companion's two names.
 */
package com.ub.smartresident.backend.models.domofon.intercom

import com.google.gson.annotations.SerializedName

class RegisterFcmDeviceTokenRequest(
    val payload: Payload,
    @SerializedName("fcm_token")
    val token: String,
) {
    companion object {
        val HARMONY = "HarmonyOS"
        val ANDROID = "Android"
    }

    class Payload(
        val platform: String,
        @SerializedName("brand")
        val brand: String = android.os.Build.BRAND,
        @SerializedName("manufacturer")
        val manufacturer: String = android.os.Build.MANUFACTURER,
        @SerializedName("model")
        val model: String = android.os.Build.MODEL,
        @SerializedName("systemVersion")
        val systemVersion: String = android.os.Build.VERSION.RELEASE,
        @SerializedName("appVersion")
        val appVersion: AppVersion = AppVersion(),
        @SerializedName("BundleId")
        val bundleId: String = "ru.telvolin.vdome.resident",
        @SerializedName("is_debug")
        val isDebug: String = "false",
    )

    /**
     * substringBefore drops everything from the first hyphen, so "3.0.3" stays unchanged while
     * "3.0.3-beta" would become "3.0.3".
     */
    class AppVersion(
        @SerializedName("versionName")
        val version: String = "3.0.3".substringBefore("-"),
    )
}
