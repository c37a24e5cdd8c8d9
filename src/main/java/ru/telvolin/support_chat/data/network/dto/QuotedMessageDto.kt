/*
 * Wire form of a quoted message, mapped by Gson, where text, reply id, file name and thumbnail may
 * be null.
 */
package ru.telvolin.support_chat.data.network.dto

import com.google.gson.annotations.SerializedName

/**
 * The property originalFileName is read from the JSON key originalFilename, which has a lowercase
 * n.
 */
internal data class QuotedMessageDto(
    @SerializedName("id")
    val id: String,
    @SerializedName("text")
    val text: String?,
    @SerializedName("replyId")
    val replyId: String?,
    @SerializedName("from")
    val from: FromDto,
    @SerializedName("senderName")
    val senderName: String,
    @SerializedName("type")
    val type: QuoteTypeDto,
    @SerializedName("originalFilename")
    val originalFileName: String?,
    @SerializedName("thumbnail")
    val thumbnail: String?,
)
