package ru.telvolin.support_chat

import androidx.room.EntityDeleteOrUpdateAdapter
import androidx.sqlite.SQLiteStatement

/**
 * Updates one common_message row found by its composite key (user_key, id, slave_id). The query
 * has 9 placeholders: 6 SET, then 3 WHERE.
 */
internal class CommonMessageUpdateAdapter3(database: ClientTextMessageDao2) : EntityDeleteOrUpdateAdapter<CommonMessage>() {
    override fun createQuery(): String = "UPDATE OR ABORT `common_message` SET `user_key` = ?,`id` = ?,`slave_id` = ?,`message_type` = ?,`send_at` = ?,`is_delivered` = ? WHERE `user_key` = ? AND `id` = ? AND `slave_id` = ?"
    override fun bind(statement: SQLiteStatement, entity: CommonMessage) {
        statement.bindText(1, entity.userKey)
        statement.bindText(2, entity.messageId)
        statement.bindText(3, entity.slaveId)
        // The type is stored by constant name, and the exhaustive when forces a mapping for any
        // new type. Renaming a constant changes the stored text.
        val _tmp: String = when (entity.messageType) {
            CommonMessageTypeDomain.OPERATOR_TEXT -> "OPERATOR_TEXT"
            CommonMessageTypeDomain.OPERATOR_IMAGE -> "OPERATOR_IMAGE"
            CommonMessageTypeDomain.OPERATOR_FILE -> "OPERATOR_FILE"
            CommonMessageTypeDomain.CLIENT_TEXT -> "CLIENT_TEXT"
            CommonMessageTypeDomain.CLIENT_IMAGE -> "CLIENT_IMAGE"
            CommonMessageTypeDomain.CLIENT_FILE -> "CLIENT_FILE"
            CommonMessageTypeDomain.BOT_TEXT -> "BOT_TEXT"
            CommonMessageTypeDomain.SURVEY -> "SURVEY"
        }
        statement.bindText(4, _tmp)
        statement.bindLong(5, entity.sendAt)
        // isDelivered is stored as 1 or 0.
        val _tmp_1: Int = if (entity.isDelivered) 1 else 0
        statement.bindLong(6, _tmp_1.toLong())
        // Primary key for the WHERE clause
        statement.bindText(7, entity.userKey)
        statement.bindText(8, entity.messageId)
        statement.bindText(9, entity.slaveId)
    }
}
