package ru.telvolin.support_chat

import androidx.room.ColumnInfo
import androidx.room.Entity

/**
 * A row of bot_text_message: one chatbot message of a user in one slave chat (prevId holds the
 * slave key).
 */
@Entity(tableName = "bot_text_message", primaryKeys = ["user_key", "id", "slave_id"])
data class OperatorMessageEntity(
    @ColumnInfo(name = "index") val index: Int,
    @ColumnInfo(name = "user_key") val userId: String,
    @ColumnInfo(name = "id") val id: String,
    @ColumnInfo(name = "slave_id") val prevId: String,
    @ColumnInfo(name = "dialog_id") val dialogId: String?,
    @ColumnInfo(name = "appeal_id") val appealId: String?,
    @ColumnInfo(name = "text") val text: String,
    @ColumnInfo(name = "send_at") val sendAt: Long,
    @ColumnInfo(name = "is_new") val isNew: Boolean,
    @ColumnInfo(name = "status") val status: DeliveryStatus,
    @ColumnInfo(name = "agent_id") val agentId: String?,
    @ColumnInfo(name = "agent_name") val agentName: String?,
    @ColumnInfo(name = "agent_type") val agentType: String?,
    @ColumnInfo(name = "reaction") val reaction: String?,
    @ColumnInfo(name = "reply_id") val replyId: String?,
)
