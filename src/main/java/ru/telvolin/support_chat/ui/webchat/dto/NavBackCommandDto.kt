/*
 * Outgoing NAV_BACK command: only requestId must be given, because data defaults to a new
 * EmptyData.
 */
package ru.telvolin.support_chat.ui.webchat.dto

import com.google.gson.annotations.SerializedName

internal data class NavBackCommandDto(
    @SerializedName("requestId")
    override val requestId: String,
    @SerializedName("data")
    val data: EmptyData = EmptyData()
) : OutgoingCommandDto {

    override val operation = ChatOutgoingOperationDto.NAV_BACK
}
