/*
 * Gson request body that needs a name and user; the device id, its type, timezone and attachment
 * timeout may be null.
 */
package com.zentarix.sdk.network.data.v5

import com.google.gson.annotations.SerializedName

class CreateServerRequest(
    @SerializedName("name")
    val name: String,
    @SerializedName("user")
    val user: String,
    @SerializedName("device_id")
    val deviceId: String?,
    @SerializedName("device_id_type")
    val deviceIdType: DeviceIdType?,
    @SerializedName("timezone")
    val timezone: String?,
    @SerializedName("attachment_timeout")
    val attachmentTimeout: Int?
)
