/*
 * Binds a CommonMessage to a Room UPDATE of the common_message row matched by user_key, id and
 * slave_id.
 */
package ru.telvolin.support_chat

import androidx.room.EntityDeleteOrUpdateAdapter
import androidx.sqlite.SQLiteStatement

class CommonMessageUpdateAdapter(
    dao: Any,
) : EntityDeleteOrUpdateAdapter<CommonMessage>() {
    /**
     * The SET clause rewrites the key columns too, but it binds them to the same values as the
     * WHERE clause, so the key never changes. OR ABORT stops this statement on a constraint
     * conflict.
     */
    override fun createQuery(): String =
        "UPDATE OR ABORT `common_message` SET `user_key` = ?,`id` = ?,`slave_id` = ?,`message_type` = ?," +
            "`send_at` = ?,`is_delivered` = ? WHERE `user_key` = ? AND `id` = ? AND `slave_id` = ?"

    /**
     * The indices must follow the placeholder order: 1 to 6 fill the SET list and 7 to 9 fill the
     * WHERE clause.
     */
    override fun bind(
        statement: SQLiteStatement,
        entity: CommonMessage,
    ) {
        statement.bindText(1, entity.userKey)
        statement.bindText(2, entity.id)
        statement.bindText(3, entity.slaveId)
        // The enum is stored by name. Because this when is an expression, every new
        // CommonMessageTypeDomain value needs a branch here before the code compiles.
        val _tmp =
            when (entity.messageType) {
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
        // SQLite has no boolean type, so true is stored as 1 and false as 0.
        val _tmp_1: Int = if (entity.isDelivered) 1 else 0
        statement.bindLong(6, _tmp_1.toLong())
        // This repeats the key from slots 1 to 3 so the WHERE clause finds the row being updated.
        statement.bindText(7, entity.userKey)
        statement.bindText(8, entity.id)
        statement.bindText(9, entity.slaveId)
    }
}
