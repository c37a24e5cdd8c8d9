/*
 * Gson-mapped description of the client device and app: brand, model, platform, system version,
 * serial number, app version and last visit.
 */
package com.ub.smartresident.models.events

import com.google.gson.annotations.SerializedName

data class PayloadX(
    @SerializedName("appVersion")
    val appVersion: AppVersion?,
    @SerializedName("brand")
    val brand: String?,
    @SerializedName("BundleId")
    val bundleId: String?,
    @SerializedName("is_debug")
    val isDebug: String?,
    @SerializedName("lastVisit")
    val lastVisit: String?,
    @SerializedName("model")
    val model: String?,
    @SerializedName("platform")
    val platform: String?,
    @SerializedName("serialNumber")
    val serialNumber: String?,
    @SerializedName("systemVersion")
    val systemVersion: String?,
    @SerializedName("UserAgent")
    val userAgent: String?
)
