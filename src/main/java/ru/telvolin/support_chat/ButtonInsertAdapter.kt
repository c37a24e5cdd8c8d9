package ru.telvolin.support_chat

import androidx.room.EntityInsertAdapter
import androidx.sqlite.SQLiteStatement

/**
 * Writes ButtonEntity rows into `buttons`; bind positions follow the column order in createQuery.
 */
internal class ButtonInsertAdapter(dao: ButtonDao) : EntityInsertAdapter<ButtonEntity>() {
    private val extraActionsConverter = ExtraActionsConverter()

    protected override fun createQuery(): String = "INSERT OR REPLACE INTO `buttons` (`index`,`user_key`,`payload_id`,`slave_id`,`appeal_id`,`dialog_id`,`text`,`link`,`event_id`,`send_at`,`is_new`,`micro_app_type`,`micro_app_name`,`reply_id`,`microAppData`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)"

    protected override fun bind(statement: SQLiteStatement, entity: ButtonEntity) {
        statement.bindLong(1, entity.index.toLong())
        statement.bindText(2, entity.userKey)
        statement.bindText(3, entity.payloadId)
        statement.bindText(4, entity.slaveId)
        bindNullable(statement, 5, entity.appealId)
        bindNullable(statement, 6, entity.dialogId)
        statement.bindText(7, entity.text)
        bindNullable(statement, 8, entity.link)
        bindNullable(statement, 9, entity.eventId)
        statement.bindLong(10, entity.sendAt)
        statement.bindLong(11, (if (entity.isNew) 1 else 0).toLong())
        bindNullable(statement, 12, entity.microAppType)
        bindNullable(statement, 13, entity.microAppName)
        bindNullable(statement, 14, entity.replyId)
        bindNullable(statement, 15, extraActionsConverter.convert(entity.microAppData))
    }

    private fun bindNullable(statement: SQLiteStatement, index: Int, value: String?) {
        if (value == null) statement.bindNull(index) else statement.bindText(index, value)
    }
}
