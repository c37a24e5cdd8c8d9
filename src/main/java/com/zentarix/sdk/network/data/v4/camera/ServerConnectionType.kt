/*
 * Kinds of network link; Gson maps the JSON strings through SerializedName, and toString returns
 * the same string.
 */
package com.zentarix.sdk.network.data.v4.camera

import com.google.gson.annotations.SerializedName

enum class ServerConnectionType(val value: String) {

    @SerializedName("wifi")
    WIFI("wifi"),

    @SerializedName("wired")
    WIRED("wired"),

    @SerializedName("disconnect")
    DISCONNECTED("disconnect");

    override fun toString(): String = value
}
