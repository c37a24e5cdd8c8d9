/*
 * Describes the device's notification state for Gson serialization: the app, SDK and OS versions,
 * the Firebase token, a global enabled flag and one entry per channel. Installation data and
 * timezone are nullable, so callers can build it without them. The timezone is a bare Int with no
 * unit given here.
 */
package ru.telvolin.push.data.network.settings

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import ru.telvolin.push.data.model.InstallationData

data class NotificationSettings(
    @field:Expose
    @field:SerializedName("app")
    val app: String,
    @field:Expose
    @field:SerializedName("appVersion")
    val appVersion: String,
    @field:Expose
    @field:SerializedName("sdkVersion")
    val sdkVersion: String,
    @field:Expose
    @field:SerializedName("osVersion")
    val osVersion: String,
    @field:Expose
    @field:SerializedName("firebaseToken")
    val firebaseToken: String,
    @field:Expose
    @field:SerializedName("isEnabled")
    val isEnabled: Boolean,
    @field:Expose
    @field:SerializedName("channels")
    val channels: List<NotificationChannelSettings>,
    @field:Expose
    @field:SerializedName("installation")
    val installation: InstallationData?,
    @field:Expose
    @field:SerializedName("timezone")
    val timezone: Int?
)
