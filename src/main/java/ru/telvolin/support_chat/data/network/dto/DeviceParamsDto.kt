/*
 * Device details attached to authentication, all sent as strings. Every constructor value is
 * nullable, so data that isn't available can be passed as null.
 */
package ru.telvolin.support_chat.data.network.dto

import com.google.gson.annotations.SerializedName

internal class DeviceParamsDto constructor(
    @SerializedName("osVersion")
    private val osVersion: String?,
    @SerializedName("connectionType")
    private val connectionType: String?,
    @SerializedName("connectionGeneration")
    private val connectionGeneration: String?,
    @SerializedName("freeStorageSpace")
    private val storageSpace: String?,
    @SerializedName("deviceModel")
    private val deviceModel: String?,
    @SerializedName("batteryLevel")
    private val batteryLevel: String?,
    @SerializedName("deviceTimezone")
    private val deviceTimeZone: String?,
    @SerializedName("deviceLocale")
    private val deviceLocale: String?,
    @SerializedName("nameWifiAccessPoint")
    private val nameWifiAccessPoint: String?,
) {
    /**
     * osType is not a constructor parameter, so every instance reports ANDROID. The storageSpace
     * property above is written under the key freeStorageSpace.
     */
    @SerializedName("osType")
    private val osType: String = "ANDROID"
}
