/*
 * Gson-mapped micro-app button with a name and optional string data. Its type defaults to
 * CURRENT_MICRO_APP_TYPE when built in code.
 */
package ru.telvolin.support_chat.data.network.dto

import com.google.gson.annotations.SerializedName

internal data class MicroAppButtonInfoDto internal constructor(
    @SerializedName("type")
    internal val type: String = CURRENT_MICRO_APP_TYPE,
    @SerializedName("name")
    internal val name: String,
    @SerializedName("data")
    internal val data: Map<String, String>?
)
