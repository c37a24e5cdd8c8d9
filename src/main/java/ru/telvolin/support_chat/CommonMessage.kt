package ru.telvolin.support_chat

import androidx.room.ColumnInfo
import androidx.room.Entity

/**
 * One row a message in the common_message table: the shared index of every message kind. The
 * client image DAO also writes the row's dialog, chat and display columns; the other writers leave
 * them at their defaults.
 */
@Entity(tableName = "common_message", primaryKeys = ["user_key", "id", "slave_id"])
data class CommonMessage(
    @ColumnInfo(name = "user_key") val userKey: String,
    @ColumnInfo(name = "id") val id: String,
    @ColumnInfo(name = "slave_id") val slaveId: String,
    @ColumnInfo(name = "message_type") val messageType: CommonMessageTypeDomain,
    @ColumnInfo(name = "send_at") val sendAt: Long,
    @ColumnInfo(name = "is_delivered") val isDelivered: Boolean,
    @ColumnInfo(name = "dialog_id") val dialogId: String? = null,
    @ColumnInfo(name = "chat_type", defaultValue = "''") val chatType: String = "",
    @ColumnInfo(name = "is_new", defaultValue = "0") val isNew: Boolean = false,
    @ColumnInfo(name = "message_from", defaultValue = "''") val messageFrom: String = "",
    @ColumnInfo(name = "message_content_display_type", defaultValue = "''") val messageContentDisplayType: String = "",
    @ColumnInfo(name = "is_contact_info_required", defaultValue = "0") val isContactInfoRequired: Boolean = false,
    @ColumnInfo(name = "is_show_rating", defaultValue = "0") val isShowRating: Boolean = false,
)
