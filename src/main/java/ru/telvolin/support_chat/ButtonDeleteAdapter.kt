package ru.telvolin.support_chat

import androidx.room.EntityDeleteOrUpdateAdapter
import androidx.sqlite.SQLiteStatement

/**
 * Deletes one `buttons` row by its primary key.
 */
internal class ButtonDeleteAdapter(dao: ButtonDao) : EntityDeleteOrUpdateAdapter<ButtonEntity>() {
    protected override fun createQuery(): String = "DELETE FROM `buttons` WHERE `index` = ? AND `user_key` = ? AND `payload_id` = ? AND `slave_id` = ?"

    protected override fun bind(statement: SQLiteStatement, entity: ButtonEntity) {
        statement.bindLong(1, entity.index.toLong())
        statement.bindText(2, entity.userKey)
        statement.bindText(3, entity.payloadId)
        statement.bindText(4, entity.slaveId)
    }
}
