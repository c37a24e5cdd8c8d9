package ru.telvolin.support_chat.data.network.dto

import com.google.gson.annotations.SerializedName

/**
 * Gson matches the SerializedName strings, so renaming a constant leaves the JSON unchanged.
 */
enum class FeatureNameDto {
    @SerializedName(value = "sendFile") SEND_FILE,
    @SerializedName(value = "sendLogs") SEND_LOGS,
    @SerializedName(value = "sendMessage") SEND_MESSAGE,
}
