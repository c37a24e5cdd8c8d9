/*
 * Room adapter that writes UnsupportedEntity rows, replacing any existing row that conflicts with
 * the new one.
 */
package ru.telvolin.support_chat

import androidx.room.EntityInsertAdapter
import androidx.sqlite.SQLiteStatement

internal class UnsupportedInsertAdapter : EntityInsertAdapter<UnsupportedEntity>() {
  /**
   * Placeholders 1 to 6 follow this column order, so bind must use the same indexes.
   */
  protected override fun createQuery(): String = "INSERT OR REPLACE INTO `unsupported` (`user_key`,`id`,`dialog_id`,`slave_id`,`appeal_id`,`send_at`) VALUES (?,?,?,?,?,?)"

  protected override fun bind(statement: SQLiteStatement, entity: UnsupportedEntity) {
    statement.bindText(1, entity.userKey)
    statement.bindText(2, entity.id)
    // Only dialog_id and appeal_id may be null. Those two go through bindNull, and the other
    // columns are bound directly.
    val _tmpDialogId: String? = entity.dialogId
    if (_tmpDialogId == null) {
      statement.bindNull(3)
    } else {
      statement.bindText(3, _tmpDialogId)
    }
    statement.bindText(4, entity.slaveId)
    val _tmpAppealId: String? = entity.appealId
    if (_tmpAppealId == null) {
      statement.bindNull(5)
    } else {
      statement.bindText(5, _tmpAppealId)
    }
    statement.bindLong(6, entity.sendAt)
  }
}
