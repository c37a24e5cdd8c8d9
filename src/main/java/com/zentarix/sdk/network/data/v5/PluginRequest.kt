/*
 * Gson shape shared by every plugin call: the plugin id, a method string and an optional options
 * payload.
 */
package com.zentarix.sdk.network.data.v5

import com.google.gson.annotations.SerializedName

sealed class PluginRequest(
    @SerializedName("plugin")
    val plugin: String,
    @SerializedName("method")
    val method: String,
    @SerializedName("options")
    val options: Any? = null,
)
