package ru.telvolin.support_chat

import androidx.room.ColumnInfo
import androidx.room.Entity

/**
 * A bot button of a message (payload_id); index is its place among the message's buttons.
 */
@Entity(tableName = "buttons", primaryKeys = ["index", "user_key", "payload_id", "slave_id"])
data class ButtonEntity(
    @ColumnInfo(name = "index") val index: Int,
    @ColumnInfo(name = "user_key") val userKey: String,
    @ColumnInfo(name = "payload_id") val payloadId: String,
    @ColumnInfo(name = "slave_id") val slaveId: String,
    @ColumnInfo(name = "appeal_id") val appealId: String?,
    @ColumnInfo(name = "dialog_id") val dialogId: String?,
    @ColumnInfo(name = "text") val text: String,
    @ColumnInfo(name = "link") val link: String?,
    @ColumnInfo(name = "event_id") val eventId: String?,
    @ColumnInfo(name = "send_at") val sendAt: Long,
    @ColumnInfo(name = "is_new") val isNew: Boolean,
    @ColumnInfo(name = "micro_app_type") val microAppType: String?,
    @ColumnInfo(name = "micro_app_name") val microAppName: String?,
    @ColumnInfo(name = "reply_id") val replyId: String?,
    val microAppData: MutableMap<String, String>,
)
