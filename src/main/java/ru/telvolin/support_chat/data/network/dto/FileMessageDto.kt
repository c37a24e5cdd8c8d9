/*
 * File message for Gson. id and the possibly null fileInfo are public for reading, while status,
 * quoted message and send time are private and reach only the JSON.
 */
package ru.telvolin.support_chat.data.network.dto

import com.google.gson.annotations.SerializedName

internal class FileMessageDto constructor(
    @SerializedName("id")
    val id: String,
    @SerializedName("fileInfo")
    val fileInfo: FileInfoDto?,
    @SerializedName("status")
    private val status: MessageStatusDto,
    @SerializedName("quotedMessage")
    private val quotedMessage: QuotedMessageDto?,
    @SerializedName("sendAt")
    private val sendAt: String?,
)
