/*
 * Binds a DialogEntity to a Room INSERT OR REPLACE on the dialog table, so a row that hits a key
 * conflict replaces the old one.
 */
package ru.telvolin.support_chat

import androidx.room.EntityInsertAdapter
import androidx.sqlite.SQLiteStatement

class DialogInsertAdapter : EntityInsertAdapter<DialogEntity>() {
    override fun createQuery(): String =
        "INSERT OR REPLACE INTO `dialog` (`user_key`,`id`,`slave_id`,`start_at`,`is_closed`,`is_valuated`," +
            "`name`,`photo_url`) VALUES (?,?,?,?,?,?,?,?)"

    override fun bind(
        statement: SQLiteStatement,
        entity: DialogEntity,
    ) {
        statement.bindText(1, entity.userKey)
        statement.bindText(2, entity.id)
        statement.bindText(3, entity.slaveId)
        statement.bindLong(4, entity.startAt)
        // Both flags are stored as 1 or 0, so isClosed = true becomes 1.
        val _tmp: Int = if (entity.isClosed) 1 else 0
        statement.bindLong(5, _tmp.toLong())
        val _tmp_1: Int = if (entity.isValuated) 1 else 0
        statement.bindLong(6, _tmp_1.toLong())
        // The operator's name and photo URL are flattened into columns 7 and 8. A null operator
        // and an operator whose fields are null both store NULL in both columns.
        val _tmpNickname = entity.operator
        if (_tmpNickname != null) {
            // bindText takes non-null text, so a null value needs an explicit bindNull.
            if (_tmpNickname.name == null) {
                statement.bindNull(7)
            } else {
                statement.bindText(7, _tmpNickname.name)
            }
            if (_tmpNickname.photoUrl == null) {
                statement.bindNull(8)
            } else {
                statement.bindText(8, _tmpNickname.photoUrl)
            }
        } else {
            statement.bindNull(7)
            statement.bindNull(8)
        }
    }
}
