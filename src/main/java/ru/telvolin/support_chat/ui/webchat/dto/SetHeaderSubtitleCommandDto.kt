/*
 * Incoming SET_HEADER_SUBTITLE command, unlike the outgoing ones nearby. Its data holds the
 * non-null subtitle text and an isAnimated flag that controls how the header shows it.
 */
package ru.telvolin.support_chat.ui.webchat.dto

import com.google.gson.annotations.SerializedName

internal data class SetHeaderSubtitleCommandDto(
    @SerializedName("requestId")
    override val requestId: String,
    @SerializedName("data")
    val data: SetHeaderSubtitleDataDto
) : IncomingCommandDto {

    data class SetHeaderSubtitleDataDto(
        @SerializedName("text")
        val text: String,
        @SerializedName("isAnimated")
        val isAnimated: Boolean
    )

    override val operation = ChatIncomingOperationDto.SET_HEADER_SUBTITLE
}
