/*
 * Lists the ways of attaching a device. SerializedName gives Gson the wire string, and toString
 * returns that same string, so both agree.
 */
package com.zentarix.sdk.network.data.v4

import com.google.gson.annotations.SerializedName

enum class AttachmentMethodType(val value: String) {
    @SerializedName("qr")
    QR_CODE("qr"),

    @SerializedName("wps")
    WPS("wps"),

    @SerializedName("mac")
    MAC_ADDRESS("mac"),

    @SerializedName("sn")
    SERIAL_NUMBER("sn");

    override fun toString(): String {
        return value
    }
}
