package com.ub.smartresident.backend.models.answer

import com.google.gson.annotations.SerializedName

/**
 * A page of chat messages with the managing company.
 */
data class ChatListAnswer(
    @SerializedName("items")
    val items: List<MessageItem> = emptyList()
)
