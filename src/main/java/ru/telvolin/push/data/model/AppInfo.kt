/*
 * Holds the application, SDK and OS versions plus the package name as a model that Gson can
 * serialize.
 */
package ru.telvolin.push.data.model

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

/**
 * Each field defaults to an empty string, and appUID is marked deprecated but is still exposed and
 * serialized under its own name.
 */
data class AppInfo(
    @Expose
    @SerializedName("appUID")
    @Deprecated("Deprecated in SDK")
    val appUID: String = "",
    @Expose
    @SerializedName("appVersion")
    val appVersion: String = "",
    @Expose
    @SerializedName("sdkVersion")
    val sdkVersion: String = "",
    @Expose
    @SerializedName("osVersion")
    val osVersion: String = "",
    @Expose
    @SerializedName("packageName")
    val packageName: String = ""
)
