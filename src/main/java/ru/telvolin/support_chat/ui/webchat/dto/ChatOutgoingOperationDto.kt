/*
 * Names the operations the app sends to the web chat side; Gson writes each one under the exact
 * name of its constant.
 */
package ru.telvolin.support_chat.ui.webchat.dto

import com.google.gson.annotations.SerializedName

internal enum class ChatOutgoingOperationDto {
    @SerializedName("TOKEN_REFRESHED")
    TOKEN_REFRESHED,

    @SerializedName("NAV_BACK")
    NAV_BACK,

    @SerializedName("MESSAGE_FROM_HOST_APP")
    MESSAGE_FROM_HOST_APP,

    @SerializedName("INIT_CHAT")
    INIT_CHAT,

    @SerializedName("ERROR")
    ERROR,
}
