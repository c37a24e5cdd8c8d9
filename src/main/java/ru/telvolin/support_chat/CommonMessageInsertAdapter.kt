/*
 * Binds a CommonMessage into an upsert on the common_message table. Each of the six placeholders
 * receives one entity field in column order, with the message type stored as its name text and the
 * delivery flag as 0 or 1.
 */
package ru.telvolin.support_chat

import androidx.room.EntityInsertAdapter
import androidx.sqlite.SQLiteStatement

class CommonMessageInsertAdapter(dao: Any) :
    EntityInsertAdapter<CommonMessage>() {
    /**
     * With INSERT OR REPLACE, a row that conflicts on a key is removed and the new one written, so
     * inserting the same message again overwrites it.
     */
    override fun createQuery(): String = "INSERT OR REPLACE INTO `common_message` (`user_key`,`id`,`slave_id`,`message_type`,`send_at`,`is_delivered`) VALUES (?,?,?,?,?,?)"
    override fun bind(statement: SQLiteStatement, entity: CommonMessage) {
        statement.bindText(1, entity.userKey)
        statement.bindText(2, entity.id)
        statement.bindText(3, entity.slaveId)
        statement.bindText(
            4,
            when (entity.messageType) {
                CommonMessageTypeDomain.OPERATOR_TEXT -> "OPERATOR_TEXT"
                CommonMessageTypeDomain.OPERATOR_IMAGE -> "OPERATOR_IMAGE"
                CommonMessageTypeDomain.OPERATOR_FILE -> "OPERATOR_FILE"
                CommonMessageTypeDomain.CLIENT_TEXT -> "CLIENT_TEXT"
                CommonMessageTypeDomain.CLIENT_IMAGE -> "CLIENT_IMAGE"
                CommonMessageTypeDomain.CLIENT_FILE -> "CLIENT_FILE"
                CommonMessageTypeDomain.BOT_TEXT -> "BOT_TEXT"
                CommonMessageTypeDomain.SURVEY -> "SURVEY"
            },
        )
        statement.bindLong(5, entity.sendAt)
        statement.bindLong(6, (if (entity.isDelivered) 1 else 0).toLong())
    }
}
