/*
 * Unread counters for the chat and for appeals, parsed from JSON. Both default to 0 when absent
 * and can't be set from outside the class.
 */
package ru.telvolin.support_chat.data.network.dto

import com.google.gson.annotations.SerializedName

class HomeUnreadMessagesDto {

    @SerializedName("chatUnreadCount")
    var chatUnreadCount: Int = 0
    private set

    @SerializedName("appealsUnreadCount")
    var appealsUnreadCount: Int = 0
    private set

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is HomeUnreadMessagesDto) return false

        if (chatUnreadCount != other.chatUnreadCount) return false
        if (appealsUnreadCount != other.appealsUnreadCount) return false

        return true
    }

    /**
     * An Int hashes to itself, so chat 2 and appeals 3 give 31*2+3 = 65.
     */
    override fun hashCode(): Int {
        var result = chatUnreadCount.hashCode()
        result = 31 * result + appealsUnreadCount.hashCode()
        return result
    }

    override fun toString(): String {
        return "HomeUnreadMessagesDto(chatUnreadCount=$chatUnreadCount, appealsUnreadCount=$appealsUnreadCount)"
    }

}
