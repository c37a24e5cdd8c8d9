/*
 * Wire form of a client reaction request, built by toClientReactionDto. The reactionHtmlCode
 * property is written under the JSON key reaction, and the private fields reach only the
 * serializer.
 */
package ru.telvolin.support_chat.data.network.dto

import com.google.gson.annotations.SerializedName

internal class ClientReactionDto(
    @SerializedName("operationType")
    private val operationTypeDto: ReactionOperationTypeDto,
    @SerializedName("messageId")
    private val messageId: String,
    @SerializedName("reaction")
    private val reactionHtmlCode: String?,
    @SerializedName("eventId")
    private val eventId: String?,
    @SerializedName("replyId")
    private val replyId: String?
)
