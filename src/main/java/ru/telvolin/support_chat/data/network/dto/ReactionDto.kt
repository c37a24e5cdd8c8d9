/*
 * Gson-mapped reaction, with its code read from the key reaction, possibly null.
 */
package ru.telvolin.support_chat.data.network.dto

import com.google.gson.annotations.SerializedName

internal data class ReactionDto(
    @SerializedName("reaction")
    val reactionCode: String?,
)
