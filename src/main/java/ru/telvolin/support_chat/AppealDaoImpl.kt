/*
 * Stores, changes, reads and deletes Appeal records in the `appeal` SQLite table through Room's
 * connection-based API. Writes go through two statement adapters built once in init. The insert
 * adapter replaces a conflicting row, and the update adapter finds its row by `id`. Both bind the
 * same 17 columns in the same order. Reads prepare a statement on a connection supplied by
 * performSuspending or createFlow, bind the arguments, look up column indexes by name, map each
 * row to an Appeal and close the statement in a finally block. AppealStatus is stored as the text
 * of its constant name and converted both ways by two private mappers, which must stay in step
 * with the enum.
 */
package ru.telvolin.support_chat

import androidx.room.EntityDeleteOrUpdateAdapter
import androidx.room.EntityInsertAdapter
import androidx.room.RoomDatabase
import androidx.room.coroutines.createFlow
import androidx.room.util.appendPlaceholders
import androidx.room.util.getColumnIndexOrThrow
import androidx.room.util.performSuspending
import androidx.sqlite.SQLiteStatement
import kotlinx.coroutines.flow.Flow
import ru.telvolin.support_chat.data.db.datasource.ChatDatabaseImpl_Impl

/**
 * Takes the concrete database but keeps it only as a RoomDatabase, which is all that
 * performSuspending and createFlow need to pick connections and run transactions.
 */
@Suppress("UNCHECKED_CAST")
public class AppealDaoImpl(
  __db: ChatDatabaseImpl_Impl,
) {
  /**
   * The database every method passes to performSuspending or createFlow. No method opens a
   * connection by itself.
   */
  private val __db: RoomDatabase

  /**
   * Shared by insert and insertAll, so both use the same SQL and the same binding order.
   */
  private val __insertAdapterOfAppeal: EntityInsertAdapter<Appeal>

  /**
   * Used only by update. Its handle call returns how many rows the UPDATE changed.
   */
  private val __updateAdapterOfAppeal: EntityDeleteOrUpdateAdapter<Appeal>

  /**
   * The adapters hold only SQL text and binding logic. Building them once per instance lets every
   * call reuse them instead of creating them again.
   */
  init {
    this.__db = __db
    this.__insertAdapterOfAppeal = object : EntityInsertAdapter<Appeal>() {
      // With INSERT OR REPLACE, a row that clashes on a primary key or unique constraint is
      // deleted and the new row is inserted, so calling insert again with the same key acts as an
      // upsert rather than failing.
      protected override fun createQuery(): String =
          "INSERT OR REPLACE INTO `appeal` (`user_key`,`id`,`slave_id`,`number`,`theme`,`create_date`,`estimation_date`,`status`,`service_name`,`close_date`,`termination_reason_code`,`order_index`,`description`,`single_incident`,`mass_incident`,`can_be_returned_to_work`,`unread_count`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)"

      // Placeholder positions 1 to 17 follow the column list in createQuery exactly. Reordering or
      // adding a column means changing the SQL, this bind and the read mapping together.
      protected override fun bind(statement: SQLiteStatement, entity: Appeal) {
        statement.bindText(1, entity.userKey)
        statement.bindText(2, entity.id)
        statement.bindText(3, entity.slaveId)
        statement.bindText(4, entity.number)
        statement.bindText(5, entity.theme)
        // The property `cratedDate` fills the column `create_date`. The reads map that column back
        // into the same property.
        statement.bindLong(6, entity.cratedDate)
        statement.bindLong(7, entity.estimationDate)
        // The status is stored as its constant name, for example IN_PROGRESS is written as the
        // text "IN_PROGRESS". This is the form __AppealStatus_stringToEnum expects back.
        val _tmp: String = __AppealStatus_enumToString(entity.status)
        statement.bindText(8, _tmp)
        statement.bindText(9, entity.serviceName)
        // A nullable property binds SQL NULL when it has no value. The same pattern is repeated
        // for positions 11, 13, 14, 15 and 17, so the reads can restore null exactly.
        val _tmpCloseDate: Long? = entity.closeDate
        if (_tmpCloseDate == null) {
          statement.bindNull(10)
        } else {
          statement.bindLong(10, _tmpCloseDate)
        }
        val _tmpTerminationReasonCode: String? = entity.terminationReasonCode
        if (_tmpTerminationReasonCode == null) {
          statement.bindNull(11)
        } else {
          statement.bindText(11, _tmpTerminationReasonCode)
        }
        // orderIndex is widened to Long for binding. The reads narrow it back with toInt.
        statement.bindLong(12, entity.orderIndex.toLong())
        val _tmpDescription: String? = entity.description
        if (_tmpDescription == null) {
          statement.bindNull(13)
        } else {
          statement.bindText(13, _tmpDescription)
        }
        // A nullable Boolean keeps three states in the column: NULL for null, 1 for true and 0 for
        // false.
        val _tmpSingleIncident: Boolean? = entity.singleIncident
        if (_tmpSingleIncident == null) {
          statement.bindNull(14)
        } else {
          val _tmp_1: Int = if (_tmpSingleIncident) 1 else 0
          statement.bindLong(14, _tmp_1.toLong())
        }
        val _tmpMassIncident: Boolean? = entity.massIncident
        if (_tmpMassIncident == null) {
          statement.bindNull(15)
        } else {
          val _tmp_2: Int = if (_tmpMassIncident) 1 else 0
          statement.bindLong(15, _tmp_2.toLong())
        }
        // canBeReturnedToWork is non-nullable, so this column always gets 0 or 1 and never NULL.
        val _tmp_3: Int = if (entity.canBeReturnedToWork) 1 else 0
        statement.bindLong(16, _tmp_3.toLong())
        val _tmpUnreadCount: Int? = entity.unreadCount
        if (_tmpUnreadCount == null) {
          statement.bindNull(17)
        } else {
          statement.bindLong(17, _tmpUnreadCount.toLong())
        }
      }
    }
    this.__updateAdapterOfAppeal = object : EntityDeleteOrUpdateAdapter<Appeal>() {
      // UPDATE OR ABORT stops this statement on a constraint violation. The WHERE clause matches
      // rows by `id` alone, so the entity's user_key and slave_id are written but play no part in
      // choosing the row.
      protected override fun createQuery(): String =
          "UPDATE OR ABORT `appeal` SET `user_key` = ?,`id` = ?,`slave_id` = ?,`number` = ?,`theme` = ?,`create_date` = ?,`estimation_date` = ?,`status` = ?,`service_name` = ?,`close_date` = ?,`termination_reason_code` = ?,`order_index` = ?,`description` = ?,`single_incident` = ?,`mass_incident` = ?,`can_be_returned_to_work` = ?,`unread_count` = ? WHERE `id` = ?"

      // Positions 1 to 17 are bound exactly as in the insert adapter. Only position 18, the WHERE
      // argument, is added.
      protected override fun bind(statement: SQLiteStatement, entity: Appeal) {
        statement.bindText(1, entity.userKey)
        statement.bindText(2, entity.id)
        statement.bindText(3, entity.slaveId)
        statement.bindText(4, entity.number)
        statement.bindText(5, entity.theme)
        statement.bindLong(6, entity.cratedDate)
        statement.bindLong(7, entity.estimationDate)
        val _tmp: String = __AppealStatus_enumToString(entity.status)
        statement.bindText(8, _tmp)
        statement.bindText(9, entity.serviceName)
        val _tmpCloseDate: Long? = entity.closeDate
        if (_tmpCloseDate == null) {
          statement.bindNull(10)
        } else {
          statement.bindLong(10, _tmpCloseDate)
        }
        val _tmpTerminationReasonCode: String? = entity.terminationReasonCode
        if (_tmpTerminationReasonCode == null) {
          statement.bindNull(11)
        } else {
          statement.bindText(11, _tmpTerminationReasonCode)
        }
        statement.bindLong(12, entity.orderIndex.toLong())
        val _tmpDescription: String? = entity.description
        if (_tmpDescription == null) {
          statement.bindNull(13)
        } else {
          statement.bindText(13, _tmpDescription)
        }
        val _tmpSingleIncident: Boolean? = entity.singleIncident
        if (_tmpSingleIncident == null) {
          statement.bindNull(14)
        } else {
          val _tmp_1: Int = if (_tmpSingleIncident) 1 else 0
          statement.bindLong(14, _tmp_1.toLong())
        }
        val _tmpMassIncident: Boolean? = entity.massIncident
        if (_tmpMassIncident == null) {
          statement.bindNull(15)
        } else {
          val _tmp_2: Int = if (_tmpMassIncident) 1 else 0
          statement.bindLong(15, _tmp_2.toLong())
        }
        val _tmp_3: Int = if (entity.canBeReturnedToWork) 1 else 0
        statement.bindLong(16, _tmp_3.toLong())
        val _tmpUnreadCount: Int? = entity.unreadCount
        if (_tmpUnreadCount == null) {
          statement.bindNull(17)
        } else {
          statement.bindLong(17, _tmpUnreadCount.toLong())
        }
        // Position 18 is the WHERE id. Column 2 is set from the same entity.id, so a matched row
        // keeps its id.
        statement.bindText(18, entity.id)
      }
    }
  }

  /**
   * Runs as a write inside a transaction (read-only false, in-transaction true). It returns the
   * SQLite rowid of the row that was written.
   */
  public suspend fun insert(appeal: Appeal): Long = performSuspending(__db, false, true)
      { _connection ->
    val _result: Long = __insertAdapterOfAppeal.insertAndReturnId(_connection, appeal)
    _result
  }

  /**
   * The whole list is written in one transaction, so an exception partway through rolls back the
   * rows already inserted. The returned ids follow the order of the input list.
   */
  public suspend fun insertAll(appeals: ArrayList<Appeal>): Array<out Long> = performSuspending(__db, false,
      true) { _connection ->
    val _result: Array<out Long> = __insertAdapterOfAppeal.insertAndReturnIdsArrayBox(_connection, appeals)
    _result
  }

  /**
   * Returns the number of rows changed. The result is 0 when no row has the entity's id, and
   * nothing is inserted in that case.
   */
  public suspend fun update(appeal: Appeal): Int = performSuspending(__db, false, true) {
      _connection ->
    val _result: Int = __updateAdapterOfAppeal.handle(_connection, appeal)
    _result
  }

  /**
   * Runs read-only without a transaction. It returns the row matching all three keys, or null when
   * none matches.
   */
  public suspend fun getAppeal(
    userKey: String,
    id: String,
    slaveId: String,
  ): Appeal? {
    val _sql: String =
        "SELECT * FROM appeal WHERE user_key = ? AND id = ? AND slave_id = ?"
    return performSuspending(__db, true, false) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        var _argIndex: Int = 1
        _stmt.bindText(_argIndex, userKey)
        _argIndex = 2
        _stmt.bindText(_argIndex, id)
        _argIndex = 3
        _stmt.bindText(_argIndex, slaveId)
        // Column indexes are resolved by name once, before stepping. getColumnIndexOrThrow throws
        // if a column is missing from the result, so a schema mismatch fails before any row is
        // mapped.
        val _columnIndexOfUserKey: Int = getColumnIndexOrThrow(_stmt, "user_key")
        val _columnIndexOfId: Int = getColumnIndexOrThrow(_stmt, "id")
        val _columnIndexOfSlaveId: Int = getColumnIndexOrThrow(_stmt, "slave_id")
        val _columnIndexOfNumber: Int = getColumnIndexOrThrow(_stmt, "number")
        val _columnIndexOfTheme: Int = getColumnIndexOrThrow(_stmt, "theme")
        val _columnIndexOfCratedDate: Int = getColumnIndexOrThrow(_stmt, "create_date")
        val _columnIndexOfEstimationDate: Int = getColumnIndexOrThrow(_stmt, "estimation_date")
        val _columnIndexOfStatus: Int = getColumnIndexOrThrow(_stmt, "status")
        val _columnIndexOfServiceName: Int = getColumnIndexOrThrow(_stmt, "service_name")
        val _columnIndexOfCloseDate: Int = getColumnIndexOrThrow(_stmt, "close_date")
        val _columnIndexOfTerminationReasonCode: Int = getColumnIndexOrThrow(_stmt,
            "termination_reason_code")
        val _columnIndexOfOrderIndex: Int = getColumnIndexOrThrow(_stmt, "order_index")
        val _columnIndexOfDescription: Int = getColumnIndexOrThrow(_stmt, "description")
        val _columnIndexOfSingleIncident: Int = getColumnIndexOrThrow(_stmt, "single_incident")
        val _columnIndexOfMassIncident: Int = getColumnIndexOrThrow(_stmt, "mass_incident")
        val _columnIndexOfCanBeReturnedToWork: Int = getColumnIndexOrThrow(_stmt,
            "can_be_returned_to_work")
        val _columnIndexOfUnreadCount: Int = getColumnIndexOrThrow(_stmt, "unread_count")
        val _result: Appeal?
        if (_stmt.step()) {
          val _tmpUserKey: String
          _tmpUserKey = _stmt.getText(_columnIndexOfUserKey)
          val _tmpId: String
          _tmpId = _stmt.getText(_columnIndexOfId)
          val _tmpSlaveId: String
          _tmpSlaveId = _stmt.getText(_columnIndexOfSlaveId)
          val _tmpNumber: String
          _tmpNumber = _stmt.getText(_columnIndexOfNumber)
          val _tmpTheme: String
          _tmpTheme = _stmt.getText(_columnIndexOfTheme)
          val _tmpCratedDate: Long
          _tmpCratedDate = _stmt.getLong(_columnIndexOfCratedDate)
          val _tmpEstimationDate: Long
          _tmpEstimationDate = _stmt.getLong(_columnIndexOfEstimationDate)
          val _tmpStatus: AppealStatus
          val _tmp: String
          _tmp = _stmt.getText(_columnIndexOfStatus)
          // Text that is not one of the three known names throws IllegalArgumentException, which
          // fails the whole lookup instead of returning null.
          _tmpStatus = __AppealStatus_stringToEnum(_tmp)
          val _tmpServiceName: String
          _tmpServiceName = _stmt.getText(_columnIndexOfServiceName)
          val _tmpCloseDate: Long?
          if (_stmt.isNull(_columnIndexOfCloseDate)) {
            _tmpCloseDate = null
          } else {
            _tmpCloseDate = _stmt.getLong(_columnIndexOfCloseDate)
          }
          val _tmpTerminationReasonCode: String?
          if (_stmt.isNull(_columnIndexOfTerminationReasonCode)) {
            _tmpTerminationReasonCode = null
          } else {
            _tmpTerminationReasonCode = _stmt.getText(_columnIndexOfTerminationReasonCode)
          }
          val _tmpOrderIndex: Int
          // The stored integer is read as Long and narrowed with toInt. This mirrors the widening
          // done on write.
          _tmpOrderIndex = _stmt.getLong(_columnIndexOfOrderIndex).toInt()
          val _tmpDescription: String?
          if (_stmt.isNull(_columnIndexOfDescription)) {
            _tmpDescription = null
          } else {
            _tmpDescription = _stmt.getText(_columnIndexOfDescription)
          }
          val _tmpSingleIncident: Boolean?
          val _tmp_1: Int?
          if (_stmt.isNull(_columnIndexOfSingleIncident)) {
            _tmp_1 = null
          } else {
            _tmp_1 = _stmt.getLong(_columnIndexOfSingleIncident).toInt()
          }
          // NULL stays null, and any other stored value becomes true unless it is 0. For example,
          // 1 or 2 gives true and 0 gives false.
          _tmpSingleIncident = _tmp_1?.let { it != 0 }
          val _tmpMassIncident: Boolean?
          val _tmp_2: Int?
          if (_stmt.isNull(_columnIndexOfMassIncident)) {
            _tmp_2 = null
          } else {
            _tmp_2 = _stmt.getLong(_columnIndexOfMassIncident).toInt()
          }
          _tmpMassIncident = _tmp_2?.let { it != 0 }
          val _tmpCanBeReturnedToWork: Boolean
          val _tmp_3: Int
          _tmp_3 = _stmt.getLong(_columnIndexOfCanBeReturnedToWork).toInt()
          // This column is non-nullable in the entity, so it is decoded directly: any nonzero
          // value is true.
          _tmpCanBeReturnedToWork = _tmp_3 != 0
          val _tmpUnreadCount: Int?
          if (_stmt.isNull(_columnIndexOfUnreadCount)) {
            _tmpUnreadCount = null
          } else {
            _tmpUnreadCount = _stmt.getLong(_columnIndexOfUnreadCount).toInt()
          }
          // Arguments are passed by position, so their order must match the parameter order of
          // Appeal's constructor.
          _result = Appeal(_tmpUserKey,_tmpId,_tmpSlaveId,_tmpNumber,_tmpTheme,_tmpCratedDate,_tmpEstimationDate,_tmpStatus,_tmpServiceName,_tmpCloseDate,_tmpTerminationReasonCode,_tmpOrderIndex,_tmpDescription,_tmpSingleIncident,_tmpMassIncident,_tmpCanBeReturnedToWork,_tmpUnreadCount)
        } else {
          _result = null
        }
        _result
      } finally {
        // Closing in finally releases the statement even when binding, a column lookup or the enum
        // conversion throws.
        _stmt.close()
      }
    }
  }

  /**
   * The SQL is built on each call because the number of placeholders in the IN list depends on
   * ids.size.
   */
  public suspend fun getAppealsByIds(
    userKey: String,
    ids: List<String>,
    slaveId: String,
  ): List<Appeal> {
    val _stringBuilder: StringBuilder = StringBuilder()
    _stringBuilder.append("SELECT * FROM appeal WHERE user_key = ? AND id IN (")
    val _inputSize: Int = ids.size
    // Adds one comma-separated placeholder per id. For example, three ids give "id IN (?,?,?) AND
    // slave_id = ?".
    appendPlaceholders(_stringBuilder, _inputSize)
    _stringBuilder.append(") AND slave_id = ")
    _stringBuilder.append("?")
    val _sql: String = _stringBuilder.toString()
    return performSuspending(__db, true, false) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        // Arguments are numbered in order: userKey at 1, ids at 2 through 1+n, and slaveId at 2+n.
        // With three ids, slaveId is bound at position 5.
        var _argIndex: Int = 1
        _stmt.bindText(_argIndex, userKey)
        _argIndex = 2
        for (_item: String in ids) {
          _stmt.bindText(_argIndex, _item)
          _argIndex++
        }
        // Sets the slaveId position from the input size rather than relying on the loop counter.
        // Both give the same value.
        _argIndex = 2 + _inputSize
        _stmt.bindText(_argIndex, slaveId)
        val _columnIndexOfUserKey: Int = getColumnIndexOrThrow(_stmt, "user_key")
        val _columnIndexOfId: Int = getColumnIndexOrThrow(_stmt, "id")
        val _columnIndexOfSlaveId: Int = getColumnIndexOrThrow(_stmt, "slave_id")
        val _columnIndexOfNumber: Int = getColumnIndexOrThrow(_stmt, "number")
        val _columnIndexOfTheme: Int = getColumnIndexOrThrow(_stmt, "theme")
        val _columnIndexOfCratedDate: Int = getColumnIndexOrThrow(_stmt, "create_date")
        val _columnIndexOfEstimationDate: Int = getColumnIndexOrThrow(_stmt, "estimation_date")
        val _columnIndexOfStatus: Int = getColumnIndexOrThrow(_stmt, "status")
        val _columnIndexOfServiceName: Int = getColumnIndexOrThrow(_stmt, "service_name")
        val _columnIndexOfCloseDate: Int = getColumnIndexOrThrow(_stmt, "close_date")
        val _columnIndexOfTerminationReasonCode: Int = getColumnIndexOrThrow(_stmt,
            "termination_reason_code")
        val _columnIndexOfOrderIndex: Int = getColumnIndexOrThrow(_stmt, "order_index")
        val _columnIndexOfDescription: Int = getColumnIndexOrThrow(_stmt, "description")
        val _columnIndexOfSingleIncident: Int = getColumnIndexOrThrow(_stmt, "single_incident")
        val _columnIndexOfMassIncident: Int = getColumnIndexOrThrow(_stmt, "mass_incident")
        val _columnIndexOfCanBeReturnedToWork: Int = getColumnIndexOrThrow(_stmt,
            "can_be_returned_to_work")
        val _columnIndexOfUnreadCount: Int = getColumnIndexOrThrow(_stmt, "unread_count")
        val _result: MutableList<Appeal> = mutableListOf<Appeal>()
        // Collects every matching row. The query has no ORDER BY, so the list order is not tied to
        // the order of ids, and an id repeated in the input still yields its row only once.
        while (_stmt.step()) {
          val _item_1: Appeal
          val _tmpUserKey: String
          _tmpUserKey = _stmt.getText(_columnIndexOfUserKey)
          val _tmpId: String
          _tmpId = _stmt.getText(_columnIndexOfId)
          val _tmpSlaveId: String
          _tmpSlaveId = _stmt.getText(_columnIndexOfSlaveId)
          val _tmpNumber: String
          _tmpNumber = _stmt.getText(_columnIndexOfNumber)
          val _tmpTheme: String
          _tmpTheme = _stmt.getText(_columnIndexOfTheme)
          val _tmpCratedDate: Long
          _tmpCratedDate = _stmt.getLong(_columnIndexOfCratedDate)
          val _tmpEstimationDate: Long
          _tmpEstimationDate = _stmt.getLong(_columnIndexOfEstimationDate)
          val _tmpStatus: AppealStatus
          val _tmp: String
          _tmp = _stmt.getText(_columnIndexOfStatus)
          _tmpStatus = __AppealStatus_stringToEnum(_tmp)
          val _tmpServiceName: String
          _tmpServiceName = _stmt.getText(_columnIndexOfServiceName)
          val _tmpCloseDate: Long?
          if (_stmt.isNull(_columnIndexOfCloseDate)) {
            _tmpCloseDate = null
          } else {
            _tmpCloseDate = _stmt.getLong(_columnIndexOfCloseDate)
          }
          val _tmpTerminationReasonCode: String?
          if (_stmt.isNull(_columnIndexOfTerminationReasonCode)) {
            _tmpTerminationReasonCode = null
          } else {
            _tmpTerminationReasonCode = _stmt.getText(_columnIndexOfTerminationReasonCode)
          }
          val _tmpOrderIndex: Int
          _tmpOrderIndex = _stmt.getLong(_columnIndexOfOrderIndex).toInt()
          val _tmpDescription: String?
          if (_stmt.isNull(_columnIndexOfDescription)) {
            _tmpDescription = null
          } else {
            _tmpDescription = _stmt.getText(_columnIndexOfDescription)
          }
          val _tmpSingleIncident: Boolean?
          val _tmp_1: Int?
          if (_stmt.isNull(_columnIndexOfSingleIncident)) {
            _tmp_1 = null
          } else {
            _tmp_1 = _stmt.getLong(_columnIndexOfSingleIncident).toInt()
          }
          _tmpSingleIncident = _tmp_1?.let { it != 0 }
          val _tmpMassIncident: Boolean?
          val _tmp_2: Int?
          if (_stmt.isNull(_columnIndexOfMassIncident)) {
            _tmp_2 = null
          } else {
            _tmp_2 = _stmt.getLong(_columnIndexOfMassIncident).toInt()
          }
          _tmpMassIncident = _tmp_2?.let { it != 0 }
          val _tmpCanBeReturnedToWork: Boolean
          val _tmp_3: Int
          _tmp_3 = _stmt.getLong(_columnIndexOfCanBeReturnedToWork).toInt()
          _tmpCanBeReturnedToWork = _tmp_3 != 0
          val _tmpUnreadCount: Int?
          if (_stmt.isNull(_columnIndexOfUnreadCount)) {
            _tmpUnreadCount = null
          } else {
            _tmpUnreadCount = _stmt.getLong(_columnIndexOfUnreadCount).toInt()
          }
          _item_1 = Appeal(_tmpUserKey,_tmpId,_tmpSlaveId,_tmpNumber,_tmpTheme,_tmpCratedDate,_tmpEstimationDate,_tmpStatus,_tmpServiceName,_tmpCloseDate,_tmpTerminationReasonCode,_tmpOrderIndex,_tmpDescription,_tmpSingleIncident,_tmpMassIncident,_tmpCanBeReturnedToWork,_tmpUnreadCount)
          _result.add(_item_1)
        }
        _result
      } finally {
        _stmt.close()
      }
    }
  }

  /**
   * Not a suspend function: it only builds a Flow. The query runs when the Flow is collected and
   * runs again each time Room reports a change to the `appeal` table. Every emission is the full
   * list sorted by order_index.
   */
  public fun observeAppeals(userKey: String, slaveId: String): Flow<List<Appeal>> {
    val _sql: String =
        "SELECT * FROM appeal WHERE user_key = ? AND slave_id = ? ORDER BY order_index"
    // arrayOf("appeal") names the table being observed. Writes through insert, insertAll, update
    // or deleteAppeals therefore cause a fresh query and a new list.
    return createFlow(__db, false, arrayOf("appeal")) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        var _argIndex: Int = 1
        _stmt.bindText(_argIndex, userKey)
        _argIndex = 2
        _stmt.bindText(_argIndex, slaveId)
        val _columnIndexOfUserKey: Int = getColumnIndexOrThrow(_stmt, "user_key")
        val _columnIndexOfId: Int = getColumnIndexOrThrow(_stmt, "id")
        val _columnIndexOfSlaveId: Int = getColumnIndexOrThrow(_stmt, "slave_id")
        val _columnIndexOfNumber: Int = getColumnIndexOrThrow(_stmt, "number")
        val _columnIndexOfTheme: Int = getColumnIndexOrThrow(_stmt, "theme")
        val _columnIndexOfCratedDate: Int = getColumnIndexOrThrow(_stmt, "create_date")
        val _columnIndexOfEstimationDate: Int = getColumnIndexOrThrow(_stmt, "estimation_date")
        val _columnIndexOfStatus: Int = getColumnIndexOrThrow(_stmt, "status")
        val _columnIndexOfServiceName: Int = getColumnIndexOrThrow(_stmt, "service_name")
        val _columnIndexOfCloseDate: Int = getColumnIndexOrThrow(_stmt, "close_date")
        val _columnIndexOfTerminationReasonCode: Int = getColumnIndexOrThrow(_stmt,
            "termination_reason_code")
        val _columnIndexOfOrderIndex: Int = getColumnIndexOrThrow(_stmt, "order_index")
        val _columnIndexOfDescription: Int = getColumnIndexOrThrow(_stmt, "description")
        val _columnIndexOfSingleIncident: Int = getColumnIndexOrThrow(_stmt, "single_incident")
        val _columnIndexOfMassIncident: Int = getColumnIndexOrThrow(_stmt, "mass_incident")
        val _columnIndexOfCanBeReturnedToWork: Int = getColumnIndexOrThrow(_stmt,
            "can_be_returned_to_work")
        val _columnIndexOfUnreadCount: Int = getColumnIndexOrThrow(_stmt, "unread_count")
        // When no rows match, an empty list is emitted rather than nothing.
        val _result: MutableList<Appeal> = mutableListOf<Appeal>()
        while (_stmt.step()) {
          val _item: Appeal
          val _tmpUserKey: String
          _tmpUserKey = _stmt.getText(_columnIndexOfUserKey)
          val _tmpId: String
          _tmpId = _stmt.getText(_columnIndexOfId)
          val _tmpSlaveId: String
          _tmpSlaveId = _stmt.getText(_columnIndexOfSlaveId)
          val _tmpNumber: String
          _tmpNumber = _stmt.getText(_columnIndexOfNumber)
          val _tmpTheme: String
          _tmpTheme = _stmt.getText(_columnIndexOfTheme)
          val _tmpCratedDate: Long
          _tmpCratedDate = _stmt.getLong(_columnIndexOfCratedDate)
          val _tmpEstimationDate: Long
          _tmpEstimationDate = _stmt.getLong(_columnIndexOfEstimationDate)
          val _tmpStatus: AppealStatus
          val _tmp: String
          _tmp = _stmt.getText(_columnIndexOfStatus)
          _tmpStatus = __AppealStatus_stringToEnum(_tmp)
          val _tmpServiceName: String
          _tmpServiceName = _stmt.getText(_columnIndexOfServiceName)
          val _tmpCloseDate: Long?
          if (_stmt.isNull(_columnIndexOfCloseDate)) {
            _tmpCloseDate = null
          } else {
            _tmpCloseDate = _stmt.getLong(_columnIndexOfCloseDate)
          }
          val _tmpTerminationReasonCode: String?
          if (_stmt.isNull(_columnIndexOfTerminationReasonCode)) {
            _tmpTerminationReasonCode = null
          } else {
            _tmpTerminationReasonCode = _stmt.getText(_columnIndexOfTerminationReasonCode)
          }
          val _tmpOrderIndex: Int
          _tmpOrderIndex = _stmt.getLong(_columnIndexOfOrderIndex).toInt()
          val _tmpDescription: String?
          if (_stmt.isNull(_columnIndexOfDescription)) {
            _tmpDescription = null
          } else {
            _tmpDescription = _stmt.getText(_columnIndexOfDescription)
          }
          val _tmpSingleIncident: Boolean?
          val _tmp_1: Int?
          if (_stmt.isNull(_columnIndexOfSingleIncident)) {
            _tmp_1 = null
          } else {
            _tmp_1 = _stmt.getLong(_columnIndexOfSingleIncident).toInt()
          }
          _tmpSingleIncident = _tmp_1?.let { it != 0 }
          val _tmpMassIncident: Boolean?
          val _tmp_2: Int?
          if (_stmt.isNull(_columnIndexOfMassIncident)) {
            _tmp_2 = null
          } else {
            _tmp_2 = _stmt.getLong(_columnIndexOfMassIncident).toInt()
          }
          _tmpMassIncident = _tmp_2?.let { it != 0 }
          val _tmpCanBeReturnedToWork: Boolean
          val _tmp_3: Int
          _tmp_3 = _stmt.getLong(_columnIndexOfCanBeReturnedToWork).toInt()
          _tmpCanBeReturnedToWork = _tmp_3 != 0
          val _tmpUnreadCount: Int?
          if (_stmt.isNull(_columnIndexOfUnreadCount)) {
            _tmpUnreadCount = null
          } else {
            _tmpUnreadCount = _stmt.getLong(_columnIndexOfUnreadCount).toInt()
          }
          _item = Appeal(_tmpUserKey,_tmpId,_tmpSlaveId,_tmpNumber,_tmpTheme,_tmpCratedDate,_tmpEstimationDate,_tmpStatus,_tmpServiceName,_tmpCloseDate,_tmpTerminationReasonCode,_tmpOrderIndex,_tmpDescription,_tmpSingleIncident,_tmpMassIncident,_tmpCanBeReturnedToWork,_tmpUnreadCount)
          _result.add(_item)
        }
        // The list is returned out of the try block, so the statement is closed before the list
        // reaches the collector.
        _result
      } finally {
        _stmt.close()
      }
    }
  }

  /**
   * Removes every row for the userKey and slaveId pair in a write transaction. The number of
   * deleted rows is not reported to the caller.
   */
  public suspend fun deleteAppeals(userKey: String, slaveId: String): Unit =
      performSuspending(__db, false, true) { _connection ->
    val _sql: String = "DELETE FROM appeal WHERE user_key = ? AND slave_id = ?"
    val _stmt: SQLiteStatement = _connection.prepare(_sql)
    try {
      var _argIndex: Int = 1
      _stmt.bindText(_argIndex, userKey)
      _argIndex = 2
      _stmt.bindText(_argIndex, slaveId)
      // A single step runs the DELETE. Its Boolean result is ignored because the statement
      // produces no rows.
      _stmt.step()
    } finally {
      _stmt.close()
    }
  }

  /**
   * The when expression covers all three constants with no else branch. Adding a constant to
   * AppealStatus makes this stop compiling until it is mapped, and the new name must also be added
   * to __AppealStatus_stringToEnum.
   */
  private fun __AppealStatus_enumToString(_value: AppealStatus): String = when (_value) {
    AppealStatus.NEED_CHECK -> "NEED_CHECK"
    AppealStatus.IN_PROGRESS -> "IN_PROGRESS"
    AppealStatus.RESOLVED -> "RESOLVED"
  }

  /**
   * The reverse of __AppealStatus_enumToString, using exact, case-sensitive matching. For example,
   * "resolved" or an empty value throws IllegalArgumentException, and the message includes the
   * text that was read.
   */
  private fun __AppealStatus_stringToEnum(_value: String): AppealStatus = when (_value) {
    "NEED_CHECK" -> AppealStatus.NEED_CHECK
    "IN_PROGRESS" -> AppealStatus.IN_PROGRESS
    "RESOLVED" -> AppealStatus.RESOLVED
    else -> throw IllegalArgumentException("Can't convert value to enum, unknown value: " + _value)
  }
}
