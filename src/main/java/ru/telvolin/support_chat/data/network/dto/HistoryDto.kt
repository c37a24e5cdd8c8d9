/*
 * Chat history response whose only parsed field is payload, which is null when the JSON lacks it.
 */
package ru.telvolin.support_chat.data.network.dto

import com.google.gson.annotations.SerializedName

internal class HistoryDto {

    @SerializedName("payload")
    var payload: PayloadDto? = null
    private set
}
