/*
 * Read-status notice for one message, giving its id, sender, type and status. Every field is
 * private, so it is useful only as serialized output.
 */
package ru.telvolin.support_chat.data.network.dto

import com.google.gson.annotations.SerializedName

internal class MessageReadDto constructor(

    @field:SerializedName("id")
    private val id: String,

    @field:SerializedName("from")
    private val sender: Sender,

    @field:SerializedName("type")
    private val messageType: MessageTypeDto,

    @field:SerializedName("status")
    private val status: MessageStatusDto,

)
