/*
 * Command payload parsed by Gson that holds one optional interactionId. Equality and hash depend
 * on that value alone, and a missing id hashes to 0.
 */
package ru.telvolin.support_chat.data.network.dto

import com.google.gson.annotations.SerializedName

class CommandDataDto {

    @SerializedName("interactionId")
    var interactionId: String? = null
    private set

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is CommandDataDto) return false

        if (interactionId != other.interactionId) return false

        return true
    }

    override fun hashCode(): Int = interactionId?.hashCode() ?: 0

    override fun toString(): String = "CommandDataDto(interactionId=$interactionId)"
}
