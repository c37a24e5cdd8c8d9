/*
 * Binds a DialogEntity into an UPDATE that rewrites every column of the dialog row whose user key,
 * id and slave id equal the entity's.
 */
package ru.telvolin.support_chat

import androidx.room.EntityDeleteOrUpdateAdapter
import androidx.sqlite.SQLiteStatement

/** Updates a row of the `dialog` table matched by user key, id and slave id. */
internal class DialogUpdateAdapter : EntityDeleteOrUpdateAdapter<DialogEntity>() {

    protected override fun bind(statement: SQLiteStatement, entity: DialogEntity) {
        statement.bindText(1, entity.userKey)
        statement.bindText(2, entity.id)
        statement.bindText(3, entity.slaveId)
        statement.bindLong(4, entity.startAt)
        // Booleans are stored as integers: true binds 1, false binds 0.
        statement.bindLong(5, (if (entity.isClosed) 1 else 0).toLong())
        statement.bindLong(6, (if (entity.isValuated) 1 else 0).toLong())
        val operatorInfo = entity.operator
        // A missing operator nulls both name and photo_url; an operator with only a null name or
        // photo nulls just that column.
        if (operatorInfo != null) {
            val name = operatorInfo.name
            if (name == null) {
                statement.bindNull(7)
            } else {
                statement.bindText(7, name)
            }
            val photoUrl = operatorInfo.photoUrl
            if (photoUrl == null) {
                statement.bindNull(8)
            } else {
                statement.bindText(8, photoUrl)
            }
        } else {
            statement.bindNull(7)
            statement.bindNull(8)
        }
        // Slots 9 to 11 fill the WHERE clause with the same values as slots 1 to 3, so the key
        // columns are rewritten to themselves.
        statement.bindText(9, entity.userKey)
        statement.bindText(10, entity.id)
        statement.bindText(11, entity.slaveId)
    }

    protected override fun createQuery(): String =
        "UPDATE OR ABORT `dialog` SET `user_key` = ?,`id` = ?,`slave_id` = ?,`start_at` = ?,`is_closed` = ?,`is_valuated` = ?,`name` = ?,`photo_url` = ? WHERE `user_key` = ? AND `id` = ? AND `slave_id` = ?"
}
