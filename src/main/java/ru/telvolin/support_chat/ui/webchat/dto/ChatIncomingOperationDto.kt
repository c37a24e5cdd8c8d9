/*
 * Names the operations the web chat side can send to the app; each SerializedName spells the same
 * as its constant, so a JSON string such as "CLOSE_CHAT" maps to CLOSE_CHAT.
 */
package ru.telvolin.support_chat.ui.webchat.dto

import com.google.gson.annotations.SerializedName

internal enum class ChatIncomingOperationDto {
    @SerializedName("WEB_READY")
    WEB_READY,

    @SerializedName("CHAT_READY")
    CHAT_READY,

    @SerializedName("AUTH_REQUIRED")
    AUTH_REQUIRED,

    @SerializedName("ERROR")
    ERROR,

    @SerializedName("UNKNOWN")
    UNKNOWN,

    @SerializedName("CLOSE_CHAT")
    CLOSE_CHAT,

    @SerializedName("SET_HEADER_SUBTITLE")
    SET_HEADER_SUBTITLE,

    @SerializedName("CLEAR_HEADER_SUBTITLE")
    CLEAR_HEADER_SUBTITLE,
}
