package ru.telvolin.support_chat.data.network.dto

import com.google.gson.annotations.SerializedName

internal class AppealsUnreadMessagesDto {
    @SerializedName("appeals")
    var appeals: List<UnreadAppealInfoDto>? = null

    /**
     * List equality is used: the same elements in the same order. A null list matches only null.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is AppealsUnreadMessagesDto) return false
        if (appeals != other.appeals) return false
        return true
    }

    override fun hashCode(): Int {
        return appeals?.hashCode() ?: 0
    }

    override fun toString(): String {
        return "AppealsUnreadMessagesDto(" +
                "appeals=$appeals" +
                ")"
    }
}
