package ru.telvolin.support_chat.data.network.dto

import com.google.gson.annotations.SerializedName

/**
 * A service of the support config as the config server names it.
 */
enum class ServiceNameDto {
    @SerializedName(value = "chat") CHAT,
    @SerializedName(value = "appeals") APPEALS,
    @SerializedName(value = "support") SUPPORT,
    @SerializedName(value = "dashboard") DASHBOARD,
    @SerializedName(value = "calls") CALLS,
}
