/*
 * Kinds of device identifier, which Gson writes as "mac" or "serial_number".
 */
package com.zentarix.sdk.network.data.v5

import com.google.gson.annotations.SerializedName

enum class DeviceIdType(val value: String) {
    @SerializedName("mac")
    MAC("mac"),
    @SerializedName("serial_number")
    SERIAL_NUMBER("serial_number");
}
