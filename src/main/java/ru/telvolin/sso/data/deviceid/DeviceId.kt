/*
 * Describes a device as a record whose encode serializes it with Gson, then passes the JSON
 * through toEncodedString.
 */
package ru.telvolin.sso.data.deviceid

import com.google.gson.Gson
import com.google.gson.annotations.SerializedName
import ru.telvolin.sso.utils.toEncodedString

data class DeviceId(
    @SerializedName("uuid") val uuid: String,
    @SerializedName("platform") val platform: String,
    @SerializedName("vendor") val vendor: String,
    @SerializedName("model") val model: String,
    @SerializedName("name") val name: String,
    @SerializedName("ip") val ipAddress: String,
    @SerializedName("timezone") val timeZone: String,
    @SerializedName("locale") val language: String,
    @SerializedName("useragent") val useragent: String = "",
    @SerializedName("version") var version: String? = "",
    @SerializedName("screenSize") var screen: String?,
    @SerializedName("systemVersion") var osVersion: String?,
    ) {

    /** Serializes this device description to JSON and encodes the result. */
    fun encode(): String {
        // JSON keys come from the SerializedName values, so ipAddress is written as ip and
        // language as locale.
        return Gson().toJson(this).toEncodedString()
    }

    companion object {}
}
