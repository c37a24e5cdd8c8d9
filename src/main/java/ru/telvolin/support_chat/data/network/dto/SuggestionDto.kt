package ru.telvolin.support_chat.data.network.dto

import com.google.gson.annotations.SerializedName

/** One bot suggestion of a SUGGESTION message. */
internal data class SuggestionDto(
    @SerializedName("type")
    val type: SuggestionTypeDto?,
    @SerializedName("text")
    val text: String?,
    @SerializedName("value")
    val value: String?,
    @SerializedName("microAppButtonInfo")
    val microAppButtonInfo: MicroAppButtonInfoDto?,
    @SerializedName("id")
    val id: String?,
)
