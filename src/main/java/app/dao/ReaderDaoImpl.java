/*
 * Stores and loads Reader objects in the Readers table through Room adapters and cursors mapped by
 * hand. The constructor builds each write statement once. These are an insert adapter, a delete
 * adapter keyed on _id, an update adapter that rewrites every column of the row with the same _id,
 * and two fixed SQL statements. On write, a Reader is bound field by field: booleans become 0 or
 * 1, and three fields pass through the shared CardSerializer. The four finders reverse those steps
 * row by row and differ only in their WHERE clause. clear zeroes the flag that getAll filters on,
 * so getAll returns an empty list after clear until some row is written with the flag set again.
 */
package app.dao;

import android.database.Cursor;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import app.codec.CardSerializer;
import app.model.card.Reader;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * DAO over the Readers table, mapping each row to a Reader. All 28 columns keep one fixed order
 * across the insert, the update and the four finders. Each write runs in its own transaction,
 * while each read is a single SELECT with no explicit transaction.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class ReaderDaoImpl implements ReaderDao {
    // Room database that every adapter, shared statement and query in this class runs against. The
    // three write methods and clear open and close their transactions on it.
    private final RoomDatabase database;

    // Insert adapter used by insert through insertAndReturnId. Its bind method fills all 28
    // placeholders of the INSERT in the order of that statement's column list.
    private final EntityInsertionAdapter insertionAdapter;

    // Delete adapter whose statement matches only on _id. No other field of the Reader passed to
    // delete affects which row is removed.
    private final EntityDeletionOrUpdateAdapter deletionAdapter;

    // Update adapter whose statement has 29 placeholders: 28 for the SET list and one more for the
    // _id in the WHERE clause.
    private final EntityDeletionOrUpdateAdapter updateAdapter;

    // Shared statement that sets UPDATED_BY_LAST_IMPORT to 0 on every row. clear acquires it, runs
    // it once inside a transaction and releases it.
    private final SharedSQLiteStatement clearImportFlagStatement;

    // Shared statement that deletes every row of Readers when executed. It binds no arguments.
    private final SharedSQLiteStatement deleteAllStatement;

    // One serializer instance shared by all three adapters and every finder. It converts
    // CURRENT_ZONE and KEY_INFO to and from blobs, and STATUS to and from an integer.
    private final CardSerializer converters = new CardSerializer();

    // Creates every adapter and statement once, each tied to the given database. Each one supplies
    // its SQL through createQuery, and Room compiles that SQL when the statement is first needed.
    public ReaderDaoImpl(RoomDatabase __db) {
        this.database = __db;
        this.insertionAdapter = new EntityInsertionAdapter<Reader>(__db) {
            @Override
            public String createQuery() {
                // INSERT OR ABORT turns a constraint conflict, such as a clash on a unique or
                // primary-key column, into an exception instead of replacing or skipping the row.
                // The order of this column list fixes the placeholder number that bind uses for
                // each field.
                return "INSERT OR ABORT INTO `Readers` (`_id`,`RSSI`,`TAP_AREA`,`NOTIFICATION_AREA`,`CURRENT_ZONE`,`LAST_SEEN`,`IDENTIFIER`,`GROUP_ID`,`STATUS`,`READER_VERSION`,`READER_SERIAL`,`READER_NUMERIC_VERSION`,`READER_ARTICLE`,`DISPLAY_NAME`,`VIBRATION`,`AUTO_TALK`,`MANUAL_TALK`,`FORCE_CONTINUOUS_RSSI`,`DEVICE_ADDRESS`,`COUNTER`,`STATUS_CHANGE_DATE_TIME`,`OPEN_ENGAGED`,`RE_CONFIG_ENGAGED`,`RE_TRY_COUNT`,`CONFIGURED`,`UPDATED_BY_LAST_IMPORT`,`IMPORT_TIME_STAMP`,`KEY_INFO`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
            }

            // Fills placeholders 1 to 28 in the column order of the INSERT above. Reordering
            // either the column list or these bind calls without the other would write values into
            // the wrong columns.
            @Override
            public void bind(SupportSQLiteStatement stmt, Reader value) {
                // A null id is bound as SQL NULL rather than skipped, because every placeholder
                // must be bound. Whatever the column's definition does with NULL then applies. A
                // set id is written exactly as given.
                if (value.getId() == null) {
                    stmt.bindNull(1);
                } else {
                    stmt.bindLong(1, value.getId());
                }
                // RSSI, TAP_AREA and NOTIFICATION_AREA are primitives, so they have no null case.
                // bindLong widens each value to a long.
                stmt.bindLong(2, value.getRssi());
                stmt.bindLong(3, value.getTapArea());
                stmt.bindLong(4, value.getNotificationArea());
                // CURRENT_ZONE goes through serializeInfo first. If the serializer returns null,
                // the column gets NULL; otherwise it gets the returned array as a blob.
                final byte[] _tmp = converters.serializeInfo(value.getCurrentZone());
                if (_tmp == null) {
                    stmt.bindNull(5);
                } else {
                    stmt.bindBlob(5, _tmp);
                }
                // LAST_SEEN is a primitive long and is stored as given, with no null branch.
                stmt.bindLong(6, value.getLastSeen());
                // IDENTIFIER and GROUP_ID are nullable strings. Binding NULL for a null value is
                // what lets the finders later tell a missing value apart from an empty string.
                if (value.getIdentifier() == null) {
                    stmt.bindNull(7);
                } else {
                    stmt.bindString(7, value.getIdentifier());
                }
                if (value.getGroupId() == null) {
                    stmt.bindNull(8);
                } else {
                    stmt.bindString(8, value.getGroupId());
                }
                // STATUS is converted to a boxed Integer by connectionTypeToInteger. A null result
                // is stored as NULL; any other value is widened and stored as a number.
                final Integer _tmp_1 = converters.connectionTypeToInteger(value.getStatus());
                if (_tmp_1 == null) {
                    stmt.bindNull(9);
                } else {
                    stmt.bindLong(9, _tmp_1);
                }
                if (value.getReaderVersion() == null) {
                    stmt.bindNull(10);
                } else {
                    stmt.bindString(10, value.getReaderVersion());
                }
                // READER_SERIAL is a boxed Long, so it has a null branch. The primitive COUNTER
                // and RE_TRY_COUNT below have none.
                if (value.getReaderSerial() == null) {
                    stmt.bindNull(11);
                } else {
                    stmt.bindLong(11, value.getReaderSerial());
                }
                // READER_NUMERIC_VERSION and READER_ARTICLE are raw byte arrays. They are stored
                // as blobs directly, without the serializer.
                if (value.getReaderNumericVersion() == null) {
                    stmt.bindNull(12);
                } else {
                    stmt.bindBlob(12, value.getReaderNumericVersion());
                }
                if (value.getReaderArticle() == null) {
                    stmt.bindNull(13);
                } else {
                    stmt.bindBlob(13, value.getReaderArticle());
                }
                if (value.getDisplayName() == null) {
                    stmt.bindNull(14);
                } else {
                    stmt.bindString(14, value.getDisplayName());
                }
                // Each boolean is stored as 1 for true and 0 for false. The finders read back any
                // nonzero value as true.
                final int _tmp_2 = value.isVibration() ? 1 : 0;
                stmt.bindLong(15, _tmp_2);
                final int _tmp_3 = value.isAutoTalk() ? 1 : 0;
                stmt.bindLong(16, _tmp_3);
                final int _tmp_4 = value.isManualTalk() ? 1 : 0;
                stmt.bindLong(17, _tmp_4);
                final int _tmp_5 = value.isForceContinuousRssi() ? 1 : 0;
                stmt.bindLong(18, _tmp_5);
                // DEVICE_ADDRESS is a nullable string. findByKey matches on this column.
                if (value.getDeviceAddress() == null) {
                    stmt.bindNull(19);
                } else {
                    stmt.bindString(19, value.getDeviceAddress());
                }
                // COUNTER and STATUS_CHANGE_DATE_TIME are primitives bound with bindLong. COUNTER
                // is later narrowed back to a byte when read.
                stmt.bindLong(20, value.getCounter());
                stmt.bindLong(21, value.getStatusChangeDateTime());
                // OPEN_ENGAGED and RE_CONFIG_ENGAGED use the same 1-or-0 encoding as the flags
                // above.
                final int _tmp_6 = value.isOpenEngaged() ? 1 : 0;
                stmt.bindLong(22, _tmp_6);
                final int _tmp_7 = value.isReConfigEngaged() ? 1 : 0;
                stmt.bindLong(23, _tmp_7);
                // RE_TRY_COUNT is widened to a long on write. The finders cast it back to a byte,
                // so only values within the byte range round-trip unchanged.
                stmt.bindLong(24, value.getReTryCount());
                final int _tmp_8 = value.isConfigured() ? 1 : 0;
                stmt.bindLong(25, _tmp_8);
                // UPDATED_BY_LAST_IMPORT is stored as 1 or 0. getAll only returns rows where it
                // equals 1, and clear sets it to 0 on every row.
                final int _tmp_9 = value.isUpdatedByLastImport() ? 1 : 0;
                stmt.bindLong(26, _tmp_9);
                stmt.bindLong(27, value.getImportTimeStamp());
                // KEY_INFO goes through serializeState. A null result is stored as NULL; any other
                // array is stored as a blob in the last column.
                final byte[] _tmp_10 = converters.serializeState(value.getKeyInfo());
                if (_tmp_10 == null) {
                    stmt.bindNull(28);
                } else {
                    stmt.bindBlob(28, _tmp_10);
                }
            }
        };
        // Delete adapter: its statement needs only the id, so its bind method reads nothing else
        // from the Reader.
        this.deletionAdapter = new EntityDeletionOrUpdateAdapter<Reader>(__db) {
            @Override
            public String createQuery() {
                // Matches a single key column. The number of rows removed is what delete returns.
                return "DELETE FROM `Readers` WHERE `_id` = ?";
            }

            @Override
            public void bind(SupportSQLiteStatement stmt, Reader value) {
                // With a null id, the WHERE clause compares _id to NULL, which is never true in
                // SQL. No row is deleted and delete returns 0.
                if (value.getId() == null) {
                    stmt.bindNull(1);
                } else {
                    stmt.bindLong(1, value.getId());
                }
            }
        };
        // Update adapter: it writes every column, not only the changed fields, so the Reader
        // passed in must be fully populated.
        this.updateAdapter = new EntityDeletionOrUpdateAdapter<Reader>(__db) {
            @Override
            public String createQuery() {
                // UPDATE OR ABORT rewrites all 28 columns of the row whose _id equals the last
                // placeholder. A constraint conflict aborts the statement and throws instead of
                // skipping the row.
                return "UPDATE OR ABORT `Readers` SET `_id` = ?,`RSSI` = ?,`TAP_AREA` = ?,`NOTIFICATION_AREA` = ?,`CURRENT_ZONE` = ?,`LAST_SEEN` = ?,`IDENTIFIER` = ?,`GROUP_ID` = ?,`STATUS` = ?,`READER_VERSION` = ?,`READER_SERIAL` = ?,`READER_NUMERIC_VERSION` = ?,`READER_ARTICLE` = ?,`DISPLAY_NAME` = ?,`VIBRATION` = ?,`AUTO_TALK` = ?,`MANUAL_TALK` = ?,`FORCE_CONTINUOUS_RSSI` = ?,`DEVICE_ADDRESS` = ?,`COUNTER` = ?,`STATUS_CHANGE_DATE_TIME` = ?,`OPEN_ENGAGED` = ?,`RE_CONFIG_ENGAGED` = ?,`RE_TRY_COUNT` = ?,`CONFIGURED` = ?,`UPDATED_BY_LAST_IMPORT` = ?,`IMPORT_TIME_STAMP` = ?,`KEY_INFO` = ? WHERE `_id` = ?";
            }

            // Positions 1 to 28 follow the SET list and repeat the insert's null and boolean
            // handling. A column added to one statement therefore needs the same step in both bind
            // methods.
            @Override
            public void bind(SupportSQLiteStatement stmt, Reader value) {
                if (value.getId() == null) {
                    stmt.bindNull(1);
                } else {
                    stmt.bindLong(1, value.getId());
                }
                // The primitive fields bind directly here, exactly as in the insert adapter.
                stmt.bindLong(2, value.getRssi());
                stmt.bindLong(3, value.getTapArea());
                stmt.bindLong(4, value.getNotificationArea());
                // CURRENT_ZONE goes through serializeInfo again. A null result stores NULL and
                // overwrites any zone the row held before.
                final byte[] _tmp = converters.serializeInfo(value.getCurrentZone());
                if (_tmp == null) {
                    stmt.bindNull(5);
                } else {
                    stmt.bindBlob(5, _tmp);
                }
                stmt.bindLong(6, value.getLastSeen());
                if (value.getIdentifier() == null) {
                    stmt.bindNull(7);
                } else {
                    stmt.bindString(7, value.getIdentifier());
                }
                if (value.getGroupId() == null) {
                    stmt.bindNull(8);
                } else {
                    stmt.bindString(8, value.getGroupId());
                }
                // STATUS is converted with connectionTypeToInteger on every update, so a null
                // status clears the stored value to NULL.
                final Integer _tmp_1 = converters.connectionTypeToInteger(value.getStatus());
                if (_tmp_1 == null) {
                    stmt.bindNull(9);
                } else {
                    stmt.bindLong(9, _tmp_1);
                }
                if (value.getReaderVersion() == null) {
                    stmt.bindNull(10);
                } else {
                    stmt.bindString(10, value.getReaderVersion());
                }
                if (value.getReaderSerial() == null) {
                    stmt.bindNull(11);
                } else {
                    stmt.bindLong(11, value.getReaderSerial());
                }
                if (value.getReaderNumericVersion() == null) {
                    stmt.bindNull(12);
                } else {
                    stmt.bindBlob(12, value.getReaderNumericVersion());
                }
                if (value.getReaderArticle() == null) {
                    stmt.bindNull(13);
                } else {
                    stmt.bindBlob(13, value.getReaderArticle());
                }
                if (value.getDisplayName() == null) {
                    stmt.bindNull(14);
                } else {
                    stmt.bindString(14, value.getDisplayName());
                }
                // Booleans map to 1 or 0. After a row is updated, a stored flag that once held
                // some other nonzero value becomes 1.
                final int _tmp_2 = value.isVibration() ? 1 : 0;
                stmt.bindLong(15, _tmp_2);
                final int _tmp_3 = value.isAutoTalk() ? 1 : 0;
                stmt.bindLong(16, _tmp_3);
                final int _tmp_4 = value.isManualTalk() ? 1 : 0;
                stmt.bindLong(17, _tmp_4);
                final int _tmp_5 = value.isForceContinuousRssi() ? 1 : 0;
                stmt.bindLong(18, _tmp_5);
                if (value.getDeviceAddress() == null) {
                    stmt.bindNull(19);
                } else {
                    stmt.bindString(19, value.getDeviceAddress());
                }
                stmt.bindLong(20, value.getCounter());
                stmt.bindLong(21, value.getStatusChangeDateTime());
                final int _tmp_6 = value.isOpenEngaged() ? 1 : 0;
                stmt.bindLong(22, _tmp_6);
                final int _tmp_7 = value.isReConfigEngaged() ? 1 : 0;
                stmt.bindLong(23, _tmp_7);
                stmt.bindLong(24, value.getReTryCount());
                final int _tmp_8 = value.isConfigured() ? 1 : 0;
                stmt.bindLong(25, _tmp_8);
                // The import flag is rewritten from the Reader's own value, so an update can set
                // it back to 1 after clear zeroed it.
                final int _tmp_9 = value.isUpdatedByLastImport() ? 1 : 0;
                stmt.bindLong(26, _tmp_9);
                stmt.bindLong(27, value.getImportTimeStamp());
                // KEY_INFO goes through serializeState. The blob or NULL replaces whatever the row
                // held before.
                final byte[] _tmp_10 = converters.serializeState(value.getKeyInfo());
                if (_tmp_10 == null) {
                    stmt.bindNull(28);
                } else {
                    stmt.bindBlob(28, _tmp_10);
                }
                // Placeholder 29 is the WHERE key and receives the same id as placeholder 1, so
                // _id keeps its value. A null id matches no row and update returns 0.
                if (value.getId() == null) {
                    stmt.bindNull(29);
                } else {
                    stmt.bindLong(29, value.getId());
                }
            }
        };
        // Statement without parameters that resets the import flag. Because it is shared, its
        // compiled form is reused across calls to clear.
        this.clearImportFlagStatement = new SharedSQLiteStatement(__db) {
            @Override
            public String createQuery() {
                // There is no WHERE clause, so every row gets UPDATED_BY_LAST_IMPORT = 0,
                // including rows already at 0. The trailing space does not change the SQL.
                final String _query = "Update Readers Set UPDATED_BY_LAST_IMPORT = 0 ";
                return _query;
            }
        };
        // Statement that deletes every row in one step. Unlike the delete adapter, it binds
        // nothing and ignores ids.
        this.deleteAllStatement = new SharedSQLiteStatement(__db) {
            @Override
            public String createQuery() {
                // The SQL has no WHERE clause, so executing it empties the Readers table.
                final String _query = "Delete from Readers";
                return _query;
            }
        };
    }

    // Inserts one Reader inside its own transaction and returns the row id SQLite reports for the
    // new row.
    @Override
    public long insert(final Reader reader) {
        // Room's check against calling this blocking method from inside a suspending transaction.
        // It runs before the transaction is opened.
        database.assertNotSuspendingTransaction();
        database.beginTransaction();
        try {
            // insertAndReturnId binds the Reader through the insert adapter's bind method and
            // executes the INSERT. A conflict under OR ABORT throws from this call.
            final long _result = insertionAdapter.insertAndReturnId(reader);
            // Marking the transaction successful before returning is what lets endTransaction
            // commit. If the insert throws, this line is skipped and endTransaction rolls the
            // insert back.
            database.setTransactionSuccessful();
            return _result;
        } finally {
            // Runs on both the normal and the exception path, so the transaction never stays open
            // after the method returns or throws.
            database.endTransaction();
        }
    }

    // Deletes the row whose _id equals the Reader's id. Returns the number of rows removed, for
    // example 0 when no row has that id.
    @Override
    public int delete(final Reader reader) {
        database.assertNotSuspendingTransaction();
        database.beginTransaction();
        try {
            // handle binds the Reader's id and runs the DELETE. The count it returns is what the
            // caller receives.
            final int _total = deletionAdapter.handle(reader);
            // Without this mark, endTransaction would roll back and the row would remain even
            // though a count was returned.
            database.setTransactionSuccessful();
            return _total;
        } finally {
            database.endTransaction();
        }
    }

    // Overwrites the stored row that has the Reader's id and returns the number of rows changed. A
    // Reader whose id is not in the table changes nothing and returns 0; no row is inserted.
    @Override
    public int update(final Reader reader) {
        database.assertNotSuspendingTransaction();
        database.beginTransaction();
        try {
            // handle binds all 29 placeholders and runs the UPDATE. A constraint conflict throws
            // here, before the success mark.
            final int _total = updateAdapter.handle(reader);
            database.setTransactionSuccessful();
            return _total;
        } finally {
            // Ending the transaction in finally rolls back any partial write when handle throws.
            database.endTransaction();
        }
    }

    // Returns every Reader whose IDENTIFIER column equals key. Rows come in the order SQLite
    // produces them, since the query has no ORDER BY.
    @Override
    public List<Reader> findByParent(final String key) {
        final String _sql = "Select * from Readers where IDENTIFIER = ?";
        // Borrows a pooled query object sized for one argument. It must be released in the finally
        // block so the pool gets it back.
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
        int _argIndex = 1;
        // A null key binds NULL, and IDENTIFIER = NULL is never true in SQL. A null key therefore
        // yields an empty list, not the rows whose IDENTIFIER is NULL.
        if (key == null) {
            _statement.bindNull(_argIndex);
        } else {
            _statement.bindString(_argIndex, key);
        }
        database.assertNotSuspendingTransaction();
        // Passing false asks Room not to copy the cursor into memory, and null means there is no
        // cancellation signal. Rows are read from the live cursor inside the try block.
        final Cursor _cursor = DBUtil.query(database, _statement, false, null);
        try {
            // Every column is looked up by name once before the loop, so the column order of
            // SELECT * does not matter. A missing column throws IllegalArgumentException before
            // any row is read.
            final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "_id");
            final int _cursorIndexOfRssi = CursorUtil.getColumnIndexOrThrow(_cursor, "RSSI");
            final int _cursorIndexOfTapArea = CursorUtil.getColumnIndexOrThrow(_cursor, "TAP_AREA");
            final int _cursorIndexOfNotificationArea = CursorUtil.getColumnIndexOrThrow(_cursor, "NOTIFICATION_AREA");
            final int _cursorIndexOfCurrentZone = CursorUtil.getColumnIndexOrThrow(_cursor, "CURRENT_ZONE");
            final int _cursorIndexOfLastSeen = CursorUtil.getColumnIndexOrThrow(_cursor, "LAST_SEEN");
            final int _cursorIndexOfIdentifier = CursorUtil.getColumnIndexOrThrow(_cursor, "IDENTIFIER");
            final int _cursorIndexOfGroupId = CursorUtil.getColumnIndexOrThrow(_cursor, "GROUP_ID");
            final int _cursorIndexOfStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "STATUS");
            final int _cursorIndexOfReaderVersion = CursorUtil.getColumnIndexOrThrow(_cursor, "READER_VERSION");
            final int _cursorIndexOfReaderSerial = CursorUtil.getColumnIndexOrThrow(_cursor, "READER_SERIAL");
            final int _cursorIndexOfReaderNumericVersion = CursorUtil.getColumnIndexOrThrow(_cursor, "READER_NUMERIC_VERSION");
            final int _cursorIndexOfReaderArticle = CursorUtil.getColumnIndexOrThrow(_cursor, "READER_ARTICLE");
            final int _cursorIndexOfDisplayName = CursorUtil.getColumnIndexOrThrow(_cursor, "DISPLAY_NAME");
            final int _cursorIndexOfVibration = CursorUtil.getColumnIndexOrThrow(_cursor, "VIBRATION");
            final int _cursorIndexOfAutoTalk = CursorUtil.getColumnIndexOrThrow(_cursor, "AUTO_TALK");
            final int _cursorIndexOfManualTalk = CursorUtil.getColumnIndexOrThrow(_cursor, "MANUAL_TALK");
            final int _cursorIndexOfForceContinuousRssi = CursorUtil.getColumnIndexOrThrow(_cursor, "FORCE_CONTINUOUS_RSSI");
            final int _cursorIndexOfDeviceAddress = CursorUtil.getColumnIndexOrThrow(_cursor, "DEVICE_ADDRESS");
            final int _cursorIndexOfCounter = CursorUtil.getColumnIndexOrThrow(_cursor, "COUNTER");
            final int _cursorIndexOfStatusChangeDateTime = CursorUtil.getColumnIndexOrThrow(_cursor, "STATUS_CHANGE_DATE_TIME");
            final int _cursorIndexOfOpenEngaged = CursorUtil.getColumnIndexOrThrow(_cursor, "OPEN_ENGAGED");
            final int _cursorIndexOfReConfigEngaged = CursorUtil.getColumnIndexOrThrow(_cursor, "RE_CONFIG_ENGAGED");
            final int _cursorIndexOfReTryCount = CursorUtil.getColumnIndexOrThrow(_cursor, "RE_TRY_COUNT");
            final int _cursorIndexOfConfigured = CursorUtil.getColumnIndexOrThrow(_cursor, "CONFIGURED");
            final int _cursorIndexOfUpdatedByLastImport = CursorUtil.getColumnIndexOrThrow(_cursor, "UPDATED_BY_LAST_IMPORT");
            final int _cursorIndexOfImportTimeStamp = CursorUtil.getColumnIndexOrThrow(_cursor, "IMPORT_TIME_STAMP");
            final int _cursorIndexOfKeyInfo = CursorUtil.getColumnIndexOrThrow(_cursor, "KEY_INFO");
            // The list is presized to the cursor's row count. A query with no matches returns an
            // empty list, never null.
            final List<Reader> _result = new ArrayList<Reader>(_cursor.getCount());
            // Each row becomes a new Reader filled through setters, one column at a time, in the
            // same column order the writes use.
            while (_cursor.moveToNext()) {
                final Reader _item;
                _item = new Reader();
                final Long _tmpId;
                // Nullable columns are checked with isNull first, because getLong on a SQLite NULL
                // returns 0 and the null would be lost.
                if (_cursor.isNull(_cursorIndexOfId)) {
                    _tmpId = null;
                } else {
                    _tmpId = _cursor.getLong(_cursorIndexOfId);
                }
                _item.setId(_tmpId);
                final byte _tmpRssi;
                // RSSI is read as a short and narrowed to a byte, so a stored value outside -128
                // to 127 wraps. For example, 200 is read back as -56.
                _tmpRssi = (byte) _cursor.getShort(_cursorIndexOfRssi);
                _item.setRssi(_tmpRssi);
                final int _tmpTapArea;
                _tmpTapArea = _cursor.getInt(_cursorIndexOfTapArea);
                _item.setTapArea(_tmpTapArea);
                final int _tmpNotificationArea;
                _tmpNotificationArea = _cursor.getInt(_cursorIndexOfNotificationArea);
                _item.setNotificationArea(_tmpNotificationArea);
                final byte[] _tmp;
                if (_cursor.isNull(_cursorIndexOfCurrentZone)) {
                    _tmp = null;
                } else {
                    _tmp = _cursor.getBlob(_cursorIndexOfCurrentZone);
                }
                // The raw blob, null included, goes to deserializeInfo, which reverses the
                // serializeInfo step used on write.
                _item.setCurrentZone(converters.deserializeInfo(_tmp));
                final long _tmpLastSeen;
                _tmpLastSeen = _cursor.getLong(_cursorIndexOfLastSeen);
                _item.setLastSeen(_tmpLastSeen);
                final String _tmpIdentifier;
                if (_cursor.isNull(_cursorIndexOfIdentifier)) {
                    _tmpIdentifier = null;
                } else {
                    _tmpIdentifier = _cursor.getString(_cursorIndexOfIdentifier);
                }
                _item.setIdentifier(_tmpIdentifier);
                final String _tmpGroupId;
                if (_cursor.isNull(_cursorIndexOfGroupId)) {
                    _tmpGroupId = null;
                } else {
                    _tmpGroupId = _cursor.getString(_cursorIndexOfGroupId);
                }
                _item.setGroupId(_tmpGroupId);
                final Integer _tmp_1;
                // The isNull check keeps a NULL STATUS distinct from 0 before
                // integerToConnectionType maps the value back.
                if (_cursor.isNull(_cursorIndexOfStatus)) {
                    _tmp_1 = null;
                } else {
                    _tmp_1 = _cursor.getInt(_cursorIndexOfStatus);
                }
                _item.setStatus(converters.integerToConnectionType(_tmp_1));
                final String _tmpReaderVersion;
                if (_cursor.isNull(_cursorIndexOfReaderVersion)) {
                    _tmpReaderVersion = null;
                } else {
                    _tmpReaderVersion = _cursor.getString(_cursorIndexOfReaderVersion);
                }
                _item.setReaderVersion(_tmpReaderVersion);
                final Long _tmpReaderSerial;
                if (_cursor.isNull(_cursorIndexOfReaderSerial)) {
                    _tmpReaderSerial = null;
                } else {
                    _tmpReaderSerial = _cursor.getLong(_cursorIndexOfReaderSerial);
                }
                _item.setReaderSerial(_tmpReaderSerial);
                final byte[] _tmpReaderNumericVersion;
                if (_cursor.isNull(_cursorIndexOfReaderNumericVersion)) {
                    _tmpReaderNumericVersion = null;
                } else {
                    _tmpReaderNumericVersion = _cursor.getBlob(_cursorIndexOfReaderNumericVersion);
                }
                _item.setReaderNumericVersion(_tmpReaderNumericVersion);
                final byte[] _tmpReaderArticle;
                if (_cursor.isNull(_cursorIndexOfReaderArticle)) {
                    _tmpReaderArticle = null;
                } else {
                    _tmpReaderArticle = _cursor.getBlob(_cursorIndexOfReaderArticle);
                }
                _item.setReaderArticle(_tmpReaderArticle);
                final String _tmpDisplayName;
                if (_cursor.isNull(_cursorIndexOfDisplayName)) {
                    _tmpDisplayName = null;
                } else {
                    _tmpDisplayName = _cursor.getString(_cursorIndexOfDisplayName);
                }
                _item.setDisplayName(_tmpDisplayName);
                final int _tmpVibration;
                _tmpVibration = _cursor.getInt(_cursorIndexOfVibration);
                // Any nonzero value becomes true, so a stored 2 reads as true. The next update
                // would then write it back as 1.
                _item.setVibration(_tmpVibration != 0);
                final int _tmpAutoTalk;
                _tmpAutoTalk = _cursor.getInt(_cursorIndexOfAutoTalk);
                _item.setAutoTalk(_tmpAutoTalk != 0);
                final int _tmpManualTalk;
                _tmpManualTalk = _cursor.getInt(_cursorIndexOfManualTalk);
                _item.setManualTalk(_tmpManualTalk != 0);
                final int _tmpForceContinuousRssi;
                _tmpForceContinuousRssi = _cursor.getInt(_cursorIndexOfForceContinuousRssi);
                _item.setForceContinuousRssi(_tmpForceContinuousRssi != 0);
                final String _tmpDeviceAddress;
                if (_cursor.isNull(_cursorIndexOfDeviceAddress)) {
                    _tmpDeviceAddress = null;
                } else {
                    _tmpDeviceAddress = _cursor.getString(_cursorIndexOfDeviceAddress);
                }
                _item.setDeviceAddress(_tmpDeviceAddress);
                final byte _tmpCounter;
                // COUNTER is narrowed to a byte the same way as RSSI. For example, a stored 300 is
                // read back as 44.
                _tmpCounter = (byte) _cursor.getShort(_cursorIndexOfCounter);
                _item.setCounter(_tmpCounter);
                final long _tmpStatusChangeDateTime;
                _tmpStatusChangeDateTime = _cursor.getLong(_cursorIndexOfStatusChangeDateTime);
                _item.setStatusChangeDateTime(_tmpStatusChangeDateTime);
                final boolean _tmpOpenEngaged;
                final int _tmp_2;
                _tmp_2 = _cursor.getInt(_cursorIndexOfOpenEngaged);
                _tmpOpenEngaged = _tmp_2 != 0;
                _item.setOpenEngaged(_tmpOpenEngaged);
                final boolean _tmpReConfigEngaged;
                final int _tmp_3;
                _tmp_3 = _cursor.getInt(_cursorIndexOfReConfigEngaged);
                _tmpReConfigEngaged = _tmp_3 != 0;
                _item.setReConfigEngaged(_tmpReConfigEngaged);
                final byte _tmpReTryCount;
                // RE_TRY_COUNT is narrowed to a byte as well. For example, a stored 128 is read
                // back as -128.
                _tmpReTryCount = (byte) _cursor.getShort(_cursorIndexOfReTryCount);
                _item.setReTryCount(_tmpReTryCount);
                final boolean _tmpConfigured;
                final int _tmp_4;
                _tmp_4 = _cursor.getInt(_cursorIndexOfConfigured);
                _tmpConfigured = _tmp_4 != 0;
                _item.setConfigured(_tmpConfigured);
                final boolean _tmpUpdatedByLastImport;
                final int _tmp_5;
                _tmp_5 = _cursor.getInt(_cursorIndexOfUpdatedByLastImport);
                _tmpUpdatedByLastImport = _tmp_5 != 0;
                // The import flag is copied onto the Reader, so callers can see whether this row
                // is in the set that getAll returns.
                _item.setUpdatedByLastImport(_tmpUpdatedByLastImport);
                final long _tmpImportTimeStamp;
                _tmpImportTimeStamp = _cursor.getLong(_cursorIndexOfImportTimeStamp);
                _item.setImportTimeStamp(_tmpImportTimeStamp);
                final byte[] _tmp_6;
                if (_cursor.isNull(_cursorIndexOfKeyInfo)) {
                    _tmp_6 = null;
                } else {
                    _tmp_6 = _cursor.getBlob(_cursorIndexOfKeyInfo);
                }
                // KEY_INFO is rebuilt by deserializeState from the blob, or from null when the
                // column is NULL.
                _item.setKeyInfo(converters.deserializeState(_tmp_6));
                _result.add(_item);
            }
            // The list is complete once moveToNext returns false after the last row.
            return _result;
        } finally {
            // The cursor is closed before the query object goes back to its pool. This happens
            // both on a normal return and when a column lookup or a converter throws.
            _cursor.close();
            _statement.release();
        }
    }

    // Returns only Readers whose UPDATED_BY_LAST_IMPORT equals 1, not every row. Rows holding 0,
    // or any other value, are left out.
    @Override
    public List<Reader> getAll() {
        final String _sql = "Select * from Readers where UPDATED_BY_LAST_IMPORT = 1";
        // The query takes zero arguments, so nothing is bound before it runs.
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
        database.assertNotSuspendingTransaction();
        // The query runs without copying the cursor and without a cancellation signal, the same as
        // in the keyed finders.
        final Cursor _cursor = DBUtil.query(database, _statement, false, null);
        try {
            // Columns are looked up by name, so SELECT * may return them in any order. A column
            // missing from the table throws here.
            final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "_id");
            final int _cursorIndexOfRssi = CursorUtil.getColumnIndexOrThrow(_cursor, "RSSI");
            final int _cursorIndexOfTapArea = CursorUtil.getColumnIndexOrThrow(_cursor, "TAP_AREA");
            final int _cursorIndexOfNotificationArea = CursorUtil.getColumnIndexOrThrow(_cursor, "NOTIFICATION_AREA");
            final int _cursorIndexOfCurrentZone = CursorUtil.getColumnIndexOrThrow(_cursor, "CURRENT_ZONE");
            final int _cursorIndexOfLastSeen = CursorUtil.getColumnIndexOrThrow(_cursor, "LAST_SEEN");
            final int _cursorIndexOfIdentifier = CursorUtil.getColumnIndexOrThrow(_cursor, "IDENTIFIER");
            final int _cursorIndexOfGroupId = CursorUtil.getColumnIndexOrThrow(_cursor, "GROUP_ID");
            final int _cursorIndexOfStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "STATUS");
            final int _cursorIndexOfReaderVersion = CursorUtil.getColumnIndexOrThrow(_cursor, "READER_VERSION");
            final int _cursorIndexOfReaderSerial = CursorUtil.getColumnIndexOrThrow(_cursor, "READER_SERIAL");
            final int _cursorIndexOfReaderNumericVersion = CursorUtil.getColumnIndexOrThrow(_cursor, "READER_NUMERIC_VERSION");
            final int _cursorIndexOfReaderArticle = CursorUtil.getColumnIndexOrThrow(_cursor, "READER_ARTICLE");
            final int _cursorIndexOfDisplayName = CursorUtil.getColumnIndexOrThrow(_cursor, "DISPLAY_NAME");
            final int _cursorIndexOfVibration = CursorUtil.getColumnIndexOrThrow(_cursor, "VIBRATION");
            final int _cursorIndexOfAutoTalk = CursorUtil.getColumnIndexOrThrow(_cursor, "AUTO_TALK");
            final int _cursorIndexOfManualTalk = CursorUtil.getColumnIndexOrThrow(_cursor, "MANUAL_TALK");
            final int _cursorIndexOfForceContinuousRssi = CursorUtil.getColumnIndexOrThrow(_cursor, "FORCE_CONTINUOUS_RSSI");
            final int _cursorIndexOfDeviceAddress = CursorUtil.getColumnIndexOrThrow(_cursor, "DEVICE_ADDRESS");
            final int _cursorIndexOfCounter = CursorUtil.getColumnIndexOrThrow(_cursor, "COUNTER");
            final int _cursorIndexOfStatusChangeDateTime = CursorUtil.getColumnIndexOrThrow(_cursor, "STATUS_CHANGE_DATE_TIME");
            final int _cursorIndexOfOpenEngaged = CursorUtil.getColumnIndexOrThrow(_cursor, "OPEN_ENGAGED");
            final int _cursorIndexOfReConfigEngaged = CursorUtil.getColumnIndexOrThrow(_cursor, "RE_CONFIG_ENGAGED");
            final int _cursorIndexOfReTryCount = CursorUtil.getColumnIndexOrThrow(_cursor, "RE_TRY_COUNT");
            final int _cursorIndexOfConfigured = CursorUtil.getColumnIndexOrThrow(_cursor, "CONFIGURED");
            final int _cursorIndexOfUpdatedByLastImport = CursorUtil.getColumnIndexOrThrow(_cursor, "UPDATED_BY_LAST_IMPORT");
            final int _cursorIndexOfImportTimeStamp = CursorUtil.getColumnIndexOrThrow(_cursor, "IMPORT_TIME_STAMP");
            final int _cursorIndexOfKeyInfo = CursorUtil.getColumnIndexOrThrow(_cursor, "KEY_INFO");
            // The list is presized to the matching row count. After clear, it is empty until some
            // row is written with the flag set again.
            final List<Reader> _result = new ArrayList<Reader>(_cursor.getCount());
            while (_cursor.moveToNext()) {
                final Reader _item;
                _item = new Reader();
                final Long _tmpId;
                // The id keeps its null by checking isNull before getLong.
                if (_cursor.isNull(_cursorIndexOfId)) {
                    _tmpId = null;
                } else {
                    _tmpId = _cursor.getLong(_cursorIndexOfId);
                }
                _item.setId(_tmpId);
                final byte _tmpRssi;
                // RSSI is narrowed from a short to a byte, so values outside the byte range wrap.
                _tmpRssi = (byte) _cursor.getShort(_cursorIndexOfRssi);
                _item.setRssi(_tmpRssi);
                final int _tmpTapArea;
                _tmpTapArea = _cursor.getInt(_cursorIndexOfTapArea);
                _item.setTapArea(_tmpTapArea);
                final int _tmpNotificationArea;
                _tmpNotificationArea = _cursor.getInt(_cursorIndexOfNotificationArea);
                _item.setNotificationArea(_tmpNotificationArea);
                final byte[] _tmp;
                if (_cursor.isNull(_cursorIndexOfCurrentZone)) {
                    _tmp = null;
                } else {
                    _tmp = _cursor.getBlob(_cursorIndexOfCurrentZone);
                }
                // CURRENT_ZONE passes through deserializeInfo, null or not.
                _item.setCurrentZone(converters.deserializeInfo(_tmp));
                final long _tmpLastSeen;
                _tmpLastSeen = _cursor.getLong(_cursorIndexOfLastSeen);
                _item.setLastSeen(_tmpLastSeen);
                final String _tmpIdentifier;
                if (_cursor.isNull(_cursorIndexOfIdentifier)) {
                    _tmpIdentifier = null;
                } else {
                    _tmpIdentifier = _cursor.getString(_cursorIndexOfIdentifier);
                }
                _item.setIdentifier(_tmpIdentifier);
                final String _tmpGroupId;
                if (_cursor.isNull(_cursorIndexOfGroupId)) {
                    _tmpGroupId = null;
                } else {
                    _tmpGroupId = _cursor.getString(_cursorIndexOfGroupId);
                }
                _item.setGroupId(_tmpGroupId);
                final Integer _tmp_1;
                if (_cursor.isNull(_cursorIndexOfStatus)) {
                    _tmp_1 = null;
                } else {
                    _tmp_1 = _cursor.getInt(_cursorIndexOfStatus);
                }
                // A NULL STATUS stays null before integerToConnectionType maps it back.
                _item.setStatus(converters.integerToConnectionType(_tmp_1));
                final String _tmpReaderVersion;
                if (_cursor.isNull(_cursorIndexOfReaderVersion)) {
                    _tmpReaderVersion = null;
                } else {
                    _tmpReaderVersion = _cursor.getString(_cursorIndexOfReaderVersion);
                }
                _item.setReaderVersion(_tmpReaderVersion);
                final Long _tmpReaderSerial;
                if (_cursor.isNull(_cursorIndexOfReaderSerial)) {
                    _tmpReaderSerial = null;
                } else {
                    _tmpReaderSerial = _cursor.getLong(_cursorIndexOfReaderSerial);
                }
                _item.setReaderSerial(_tmpReaderSerial);
                final byte[] _tmpReaderNumericVersion;
                if (_cursor.isNull(_cursorIndexOfReaderNumericVersion)) {
                    _tmpReaderNumericVersion = null;
                } else {
                    _tmpReaderNumericVersion = _cursor.getBlob(_cursorIndexOfReaderNumericVersion);
                }
                _item.setReaderNumericVersion(_tmpReaderNumericVersion);
                final byte[] _tmpReaderArticle;
                if (_cursor.isNull(_cursorIndexOfReaderArticle)) {
                    _tmpReaderArticle = null;
                } else {
                    _tmpReaderArticle = _cursor.getBlob(_cursorIndexOfReaderArticle);
                }
                _item.setReaderArticle(_tmpReaderArticle);
                final String _tmpDisplayName;
                if (_cursor.isNull(_cursorIndexOfDisplayName)) {
                    _tmpDisplayName = null;
                } else {
                    _tmpDisplayName = _cursor.getString(_cursorIndexOfDisplayName);
                }
                _item.setDisplayName(_tmpDisplayName);
                // The value passes through an extra int local here, unlike in findByParent, but
                // the result is the same: nonzero becomes true.
                final boolean _tmpVibration;
                final int _tmp_2;
                _tmp_2 = _cursor.getInt(_cursorIndexOfVibration);
                _tmpVibration = _tmp_2 != 0;
                _item.setVibration(_tmpVibration);
                final boolean _tmpAutoTalk;
                final int _tmp_3;
                _tmp_3 = _cursor.getInt(_cursorIndexOfAutoTalk);
                _tmpAutoTalk = _tmp_3 != 0;
                _item.setAutoTalk(_tmpAutoTalk);
                final boolean _tmpManualTalk;
                final int _tmp_4;
                _tmp_4 = _cursor.getInt(_cursorIndexOfManualTalk);
                _tmpManualTalk = _tmp_4 != 0;
                _item.setManualTalk(_tmpManualTalk);
                final boolean _tmpForceContinuousRssi;
                final int _tmp_5;
                _tmp_5 = _cursor.getInt(_cursorIndexOfForceContinuousRssi);
                _tmpForceContinuousRssi = _tmp_5 != 0;
                _item.setForceContinuousRssi(_tmpForceContinuousRssi);
                final String _tmpDeviceAddress;
                if (_cursor.isNull(_cursorIndexOfDeviceAddress)) {
                    _tmpDeviceAddress = null;
                } else {
                    _tmpDeviceAddress = _cursor.getString(_cursorIndexOfDeviceAddress);
                }
                _item.setDeviceAddress(_tmpDeviceAddress);
                final byte _tmpCounter;
                // COUNTER is narrowed to a byte. A stored 300 is read back as 44.
                _tmpCounter = (byte) _cursor.getShort(_cursorIndexOfCounter);
                _item.setCounter(_tmpCounter);
                final long _tmpStatusChangeDateTime;
                _tmpStatusChangeDateTime = _cursor.getLong(_cursorIndexOfStatusChangeDateTime);
                _item.setStatusChangeDateTime(_tmpStatusChangeDateTime);
                final boolean _tmpOpenEngaged;
                final int _tmp_6;
                _tmp_6 = _cursor.getInt(_cursorIndexOfOpenEngaged);
                _tmpOpenEngaged = _tmp_6 != 0;
                _item.setOpenEngaged(_tmpOpenEngaged);
                final boolean _tmpReConfigEngaged;
                final int _tmp_7;
                _tmp_7 = _cursor.getInt(_cursorIndexOfReConfigEngaged);
                _tmpReConfigEngaged = _tmp_7 != 0;
                _item.setReConfigEngaged(_tmpReConfigEngaged);
                final byte _tmpReTryCount;
                // RE_TRY_COUNT is narrowed to a byte, the same as COUNTER.
                _tmpReTryCount = (byte) _cursor.getShort(_cursorIndexOfReTryCount);
                _item.setReTryCount(_tmpReTryCount);
                final boolean _tmpConfigured;
                final int _tmp_8;
                _tmp_8 = _cursor.getInt(_cursorIndexOfConfigured);
                _tmpConfigured = _tmp_8 != 0;
                _item.setConfigured(_tmpConfigured);
                final boolean _tmpUpdatedByLastImport;
                final int _tmp_9;
                // Every row reaching this point was selected by UPDATED_BY_LAST_IMPORT = 1, so
                // this reads back as true for every Reader in the list.
                _tmp_9 = _cursor.getInt(_cursorIndexOfUpdatedByLastImport);
                _tmpUpdatedByLastImport = _tmp_9 != 0;
                _item.setUpdatedByLastImport(_tmpUpdatedByLastImport);
                final long _tmpImportTimeStamp;
                _tmpImportTimeStamp = _cursor.getLong(_cursorIndexOfImportTimeStamp);
                _item.setImportTimeStamp(_tmpImportTimeStamp);
                final byte[] _tmp_10;
                if (_cursor.isNull(_cursorIndexOfKeyInfo)) {
                    _tmp_10 = null;
                } else {
                    _tmp_10 = _cursor.getBlob(_cursorIndexOfKeyInfo);
                }
                // KEY_INFO is rebuilt by deserializeState, the reverse of the serializeState step
                // used on write.
                _item.setKeyInfo(converters.deserializeState(_tmp_10));
                _result.add(_item);
            }
            // Returns the collected list, which is empty when no row carries the flag.
            return _result;
        } finally {
            // The cursor is closed and the pooled query released on every exit path.
            _cursor.close();
            _statement.release();
        }
    }

    // Returns every Reader whose GROUP_ID column equals group. The list is empty when no row
    // matches.
    @Override
    public List<Reader> findByName(final String group) {
        final String _sql = "Select * from Readers where GROUP_ID = ?";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
        int _argIndex = 1;
        // A null group binds NULL, which matches no row under SQL equality. The result is an empty
        // list, not the rows with a NULL GROUP_ID.
        if (group == null) {
            _statement.bindNull(_argIndex);
        } else {
            _statement.bindString(_argIndex, group);
        }
        database.assertNotSuspendingTransaction();
        // Runs the single-argument query with no cursor copy and no cancellation signal.
        final Cursor _cursor = DBUtil.query(database, _statement, false, null);
        try {
            // Lookups are by column name, so the order of SELECT * does not matter. A missing
            // column throws before any row is read.
            final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "_id");
            final int _cursorIndexOfRssi = CursorUtil.getColumnIndexOrThrow(_cursor, "RSSI");
            final int _cursorIndexOfTapArea = CursorUtil.getColumnIndexOrThrow(_cursor, "TAP_AREA");
            final int _cursorIndexOfNotificationArea = CursorUtil.getColumnIndexOrThrow(_cursor, "NOTIFICATION_AREA");
            final int _cursorIndexOfCurrentZone = CursorUtil.getColumnIndexOrThrow(_cursor, "CURRENT_ZONE");
            final int _cursorIndexOfLastSeen = CursorUtil.getColumnIndexOrThrow(_cursor, "LAST_SEEN");
            final int _cursorIndexOfIdentifier = CursorUtil.getColumnIndexOrThrow(_cursor, "IDENTIFIER");
            final int _cursorIndexOfGroupId = CursorUtil.getColumnIndexOrThrow(_cursor, "GROUP_ID");
            final int _cursorIndexOfStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "STATUS");
            final int _cursorIndexOfReaderVersion = CursorUtil.getColumnIndexOrThrow(_cursor, "READER_VERSION");
            final int _cursorIndexOfReaderSerial = CursorUtil.getColumnIndexOrThrow(_cursor, "READER_SERIAL");
            final int _cursorIndexOfReaderNumericVersion = CursorUtil.getColumnIndexOrThrow(_cursor, "READER_NUMERIC_VERSION");
            final int _cursorIndexOfReaderArticle = CursorUtil.getColumnIndexOrThrow(_cursor, "READER_ARTICLE");
            final int _cursorIndexOfDisplayName = CursorUtil.getColumnIndexOrThrow(_cursor, "DISPLAY_NAME");
            final int _cursorIndexOfVibration = CursorUtil.getColumnIndexOrThrow(_cursor, "VIBRATION");
            final int _cursorIndexOfAutoTalk = CursorUtil.getColumnIndexOrThrow(_cursor, "AUTO_TALK");
            final int _cursorIndexOfManualTalk = CursorUtil.getColumnIndexOrThrow(_cursor, "MANUAL_TALK");
            final int _cursorIndexOfForceContinuousRssi = CursorUtil.getColumnIndexOrThrow(_cursor, "FORCE_CONTINUOUS_RSSI");
            final int _cursorIndexOfDeviceAddress = CursorUtil.getColumnIndexOrThrow(_cursor, "DEVICE_ADDRESS");
            final int _cursorIndexOfCounter = CursorUtil.getColumnIndexOrThrow(_cursor, "COUNTER");
            final int _cursorIndexOfStatusChangeDateTime = CursorUtil.getColumnIndexOrThrow(_cursor, "STATUS_CHANGE_DATE_TIME");
            final int _cursorIndexOfOpenEngaged = CursorUtil.getColumnIndexOrThrow(_cursor, "OPEN_ENGAGED");
            final int _cursorIndexOfReConfigEngaged = CursorUtil.getColumnIndexOrThrow(_cursor, "RE_CONFIG_ENGAGED");
            final int _cursorIndexOfReTryCount = CursorUtil.getColumnIndexOrThrow(_cursor, "RE_TRY_COUNT");
            final int _cursorIndexOfConfigured = CursorUtil.getColumnIndexOrThrow(_cursor, "CONFIGURED");
            final int _cursorIndexOfUpdatedByLastImport = CursorUtil.getColumnIndexOrThrow(_cursor, "UPDATED_BY_LAST_IMPORT");
            final int _cursorIndexOfImportTimeStamp = CursorUtil.getColumnIndexOrThrow(_cursor, "IMPORT_TIME_STAMP");
            final int _cursorIndexOfKeyInfo = CursorUtil.getColumnIndexOrThrow(_cursor, "KEY_INFO");
            // The list is presized to the cursor's row count. With no matches, it stays empty
            // rather than null.
            final List<Reader> _result = new ArrayList<Reader>(_cursor.getCount());
            while (_cursor.moveToNext()) {
                final Reader _item;
                _item = new Reader();
                final Long _tmpId;
                if (_cursor.isNull(_cursorIndexOfId)) {
                    _tmpId = null;
                } else {
                    _tmpId = _cursor.getLong(_cursorIndexOfId);
                }
                _item.setId(_tmpId);
                final byte _tmpRssi;
                // RSSI is narrowed from a short to a byte. A stored 200 becomes -56.
                _tmpRssi = (byte) _cursor.getShort(_cursorIndexOfRssi);
                _item.setRssi(_tmpRssi);
                final int _tmpTapArea;
                _tmpTapArea = _cursor.getInt(_cursorIndexOfTapArea);
                _item.setTapArea(_tmpTapArea);
                final int _tmpNotificationArea;
                _tmpNotificationArea = _cursor.getInt(_cursorIndexOfNotificationArea);
                _item.setNotificationArea(_tmpNotificationArea);
                final byte[] _tmp;
                if (_cursor.isNull(_cursorIndexOfCurrentZone)) {
                    _tmp = null;
                } else {
                    _tmp = _cursor.getBlob(_cursorIndexOfCurrentZone);
                }
                // The zone blob, or null, is handed to deserializeInfo.
                _item.setCurrentZone(converters.deserializeInfo(_tmp));
                final long _tmpLastSeen;
                _tmpLastSeen = _cursor.getLong(_cursorIndexOfLastSeen);
                _item.setLastSeen(_tmpLastSeen);
                final String _tmpIdentifier;
                if (_cursor.isNull(_cursorIndexOfIdentifier)) {
                    _tmpIdentifier = null;
                } else {
                    _tmpIdentifier = _cursor.getString(_cursorIndexOfIdentifier);
                }
                _item.setIdentifier(_tmpIdentifier);
                final String _tmpGroupId;
                if (_cursor.isNull(_cursorIndexOfGroupId)) {
                    _tmpGroupId = null;
                } else {
                    _tmpGroupId = _cursor.getString(_cursorIndexOfGroupId);
                }
                // GROUP_ID is read back as is. For every row found here, it equals the group
                // argument.
                _item.setGroupId(_tmpGroupId);
                final Integer _tmp_1;
                if (_cursor.isNull(_cursorIndexOfStatus)) {
                    _tmp_1 = null;
                } else {
                    _tmp_1 = _cursor.getInt(_cursorIndexOfStatus);
                }
                // STATUS is mapped back by integerToConnectionType after its NULL check.
                _item.setStatus(converters.integerToConnectionType(_tmp_1));
                final String _tmpReaderVersion;
                if (_cursor.isNull(_cursorIndexOfReaderVersion)) {
                    _tmpReaderVersion = null;
                } else {
                    _tmpReaderVersion = _cursor.getString(_cursorIndexOfReaderVersion);
                }
                _item.setReaderVersion(_tmpReaderVersion);
                final Long _tmpReaderSerial;
                if (_cursor.isNull(_cursorIndexOfReaderSerial)) {
                    _tmpReaderSerial = null;
                } else {
                    _tmpReaderSerial = _cursor.getLong(_cursorIndexOfReaderSerial);
                }
                _item.setReaderSerial(_tmpReaderSerial);
                // The raw byte array columns come back as the cursor's blobs, without the
                // serializer.
                final byte[] _tmpReaderNumericVersion;
                if (_cursor.isNull(_cursorIndexOfReaderNumericVersion)) {
                    _tmpReaderNumericVersion = null;
                } else {
                    _tmpReaderNumericVersion = _cursor.getBlob(_cursorIndexOfReaderNumericVersion);
                }
                _item.setReaderNumericVersion(_tmpReaderNumericVersion);
                final byte[] _tmpReaderArticle;
                if (_cursor.isNull(_cursorIndexOfReaderArticle)) {
                    _tmpReaderArticle = null;
                } else {
                    _tmpReaderArticle = _cursor.getBlob(_cursorIndexOfReaderArticle);
                }
                _item.setReaderArticle(_tmpReaderArticle);
                final String _tmpDisplayName;
                if (_cursor.isNull(_cursorIndexOfDisplayName)) {
                    _tmpDisplayName = null;
                } else {
                    _tmpDisplayName = _cursor.getString(_cursorIndexOfDisplayName);
                }
                _item.setDisplayName(_tmpDisplayName);
                final int _tmpVibration;
                _tmpVibration = _cursor.getInt(_cursorIndexOfVibration);
                // A nonzero value becomes true, so any stored value other than 0 reads as enabled.
                _item.setVibration(_tmpVibration != 0);
                final int _tmpAutoTalk;
                _tmpAutoTalk = _cursor.getInt(_cursorIndexOfAutoTalk);
                _item.setAutoTalk(_tmpAutoTalk != 0);
                final int _tmpManualTalk;
                _tmpManualTalk = _cursor.getInt(_cursorIndexOfManualTalk);
                _item.setManualTalk(_tmpManualTalk != 0);
                final int _tmpForceContinuousRssi;
                _tmpForceContinuousRssi = _cursor.getInt(_cursorIndexOfForceContinuousRssi);
                _item.setForceContinuousRssi(_tmpForceContinuousRssi != 0);
                final String _tmpDeviceAddress;
                if (_cursor.isNull(_cursorIndexOfDeviceAddress)) {
                    _tmpDeviceAddress = null;
                } else {
                    _tmpDeviceAddress = _cursor.getString(_cursorIndexOfDeviceAddress);
                }
                _item.setDeviceAddress(_tmpDeviceAddress);
                final byte _tmpCounter;
                // COUNTER is narrowed to a byte and wraps outside -128 to 127.
                _tmpCounter = (byte) _cursor.getShort(_cursorIndexOfCounter);
                _item.setCounter(_tmpCounter);
                final long _tmpStatusChangeDateTime;
                _tmpStatusChangeDateTime = _cursor.getLong(_cursorIndexOfStatusChangeDateTime);
                _item.setStatusChangeDateTime(_tmpStatusChangeDateTime);
                final boolean _tmpOpenEngaged;
                final int _tmp_2;
                _tmp_2 = _cursor.getInt(_cursorIndexOfOpenEngaged);
                _tmpOpenEngaged = _tmp_2 != 0;
                _item.setOpenEngaged(_tmpOpenEngaged);
                final boolean _tmpReConfigEngaged;
                final int _tmp_3;
                _tmp_3 = _cursor.getInt(_cursorIndexOfReConfigEngaged);
                _tmpReConfigEngaged = _tmp_3 != 0;
                _item.setReConfigEngaged(_tmpReConfigEngaged);
                final byte _tmpReTryCount;
                _tmpReTryCount = (byte) _cursor.getShort(_cursorIndexOfReTryCount);
                _item.setReTryCount(_tmpReTryCount);
                final boolean _tmpConfigured;
                final int _tmp_4;
                _tmp_4 = _cursor.getInt(_cursorIndexOfConfigured);
                _tmpConfigured = _tmp_4 != 0;
                _item.setConfigured(_tmpConfigured);
                final boolean _tmpUpdatedByLastImport;
                final int _tmp_5;
                // The import flag is read back as a boolean. This finder does not filter on it.
                _tmp_5 = _cursor.getInt(_cursorIndexOfUpdatedByLastImport);
                _tmpUpdatedByLastImport = _tmp_5 != 0;
                _item.setUpdatedByLastImport(_tmpUpdatedByLastImport);
                final long _tmpImportTimeStamp;
                _tmpImportTimeStamp = _cursor.getLong(_cursorIndexOfImportTimeStamp);
                _item.setImportTimeStamp(_tmpImportTimeStamp);
                final byte[] _tmp_6;
                if (_cursor.isNull(_cursorIndexOfKeyInfo)) {
                    _tmp_6 = null;
                } else {
                    _tmp_6 = _cursor.getBlob(_cursorIndexOfKeyInfo);
                }
                // KEY_INFO is rebuilt by deserializeState from the stored blob or from null.
                _item.setKeyInfo(converters.deserializeState(_tmp_6));
                _result.add(_item);
            }
            // Rows appear in whatever order SQLite produced them.
            return _result;
        } finally {
            // The cursor is closed first, then the pooled query object is released, on both the
            // normal and the exception path.
            _cursor.close();
            _statement.release();
        }
    }

    // Returns every Reader whose DEVICE_ADDRESS equals key. The list can hold more than one Reader
    // when several rows share the address, and is empty when none match.
    @Override
    public List<Reader> findByKey(final String key) {
        final String _sql = "Select * from Readers where DEVICE_ADDRESS = ?";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
        int _argIndex = 1;
        // A null key binds NULL. DEVICE_ADDRESS = NULL is never true, so a null key returns an
        // empty list.
        if (key == null) {
            _statement.bindNull(_argIndex);
        } else {
            _statement.bindString(_argIndex, key);
        }
        database.assertNotSuspendingTransaction();
        // Runs the query on the live cursor, without copying it and without a cancellation signal.
        final Cursor _cursor = DBUtil.query(database, _statement, false, null);
        try {
            // Column indexes are resolved by name before the loop, so a schema change that drops a
            // column fails here, before any Reader is built.
            final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "_id");
            final int _cursorIndexOfRssi = CursorUtil.getColumnIndexOrThrow(_cursor, "RSSI");
            final int _cursorIndexOfTapArea = CursorUtil.getColumnIndexOrThrow(_cursor, "TAP_AREA");
            final int _cursorIndexOfNotificationArea = CursorUtil.getColumnIndexOrThrow(_cursor, "NOTIFICATION_AREA");
            final int _cursorIndexOfCurrentZone = CursorUtil.getColumnIndexOrThrow(_cursor, "CURRENT_ZONE");
            final int _cursorIndexOfLastSeen = CursorUtil.getColumnIndexOrThrow(_cursor, "LAST_SEEN");
            final int _cursorIndexOfIdentifier = CursorUtil.getColumnIndexOrThrow(_cursor, "IDENTIFIER");
            final int _cursorIndexOfGroupId = CursorUtil.getColumnIndexOrThrow(_cursor, "GROUP_ID");
            final int _cursorIndexOfStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "STATUS");
            final int _cursorIndexOfReaderVersion = CursorUtil.getColumnIndexOrThrow(_cursor, "READER_VERSION");
            final int _cursorIndexOfReaderSerial = CursorUtil.getColumnIndexOrThrow(_cursor, "READER_SERIAL");
            final int _cursorIndexOfReaderNumericVersion = CursorUtil.getColumnIndexOrThrow(_cursor, "READER_NUMERIC_VERSION");
            final int _cursorIndexOfReaderArticle = CursorUtil.getColumnIndexOrThrow(_cursor, "READER_ARTICLE");
            final int _cursorIndexOfDisplayName = CursorUtil.getColumnIndexOrThrow(_cursor, "DISPLAY_NAME");
            final int _cursorIndexOfVibration = CursorUtil.getColumnIndexOrThrow(_cursor, "VIBRATION");
            final int _cursorIndexOfAutoTalk = CursorUtil.getColumnIndexOrThrow(_cursor, "AUTO_TALK");
            final int _cursorIndexOfManualTalk = CursorUtil.getColumnIndexOrThrow(_cursor, "MANUAL_TALK");
            final int _cursorIndexOfForceContinuousRssi = CursorUtil.getColumnIndexOrThrow(_cursor, "FORCE_CONTINUOUS_RSSI");
            final int _cursorIndexOfDeviceAddress = CursorUtil.getColumnIndexOrThrow(_cursor, "DEVICE_ADDRESS");
            final int _cursorIndexOfCounter = CursorUtil.getColumnIndexOrThrow(_cursor, "COUNTER");
            final int _cursorIndexOfStatusChangeDateTime = CursorUtil.getColumnIndexOrThrow(_cursor, "STATUS_CHANGE_DATE_TIME");
            final int _cursorIndexOfOpenEngaged = CursorUtil.getColumnIndexOrThrow(_cursor, "OPEN_ENGAGED");
            final int _cursorIndexOfReConfigEngaged = CursorUtil.getColumnIndexOrThrow(_cursor, "RE_CONFIG_ENGAGED");
            final int _cursorIndexOfReTryCount = CursorUtil.getColumnIndexOrThrow(_cursor, "RE_TRY_COUNT");
            final int _cursorIndexOfConfigured = CursorUtil.getColumnIndexOrThrow(_cursor, "CONFIGURED");
            final int _cursorIndexOfUpdatedByLastImport = CursorUtil.getColumnIndexOrThrow(_cursor, "UPDATED_BY_LAST_IMPORT");
            final int _cursorIndexOfImportTimeStamp = CursorUtil.getColumnIndexOrThrow(_cursor, "IMPORT_TIME_STAMP");
            final int _cursorIndexOfKeyInfo = CursorUtil.getColumnIndexOrThrow(_cursor, "KEY_INFO");
            // The list is presized to the cursor's row count. No match gives an empty list.
            final List<Reader> _result = new ArrayList<Reader>(_cursor.getCount());
            while (_cursor.moveToNext()) {
                final Reader _item;
                _item = new Reader();
                final Long _tmpId;
                if (_cursor.isNull(_cursorIndexOfId)) {
                    _tmpId = null;
                } else {
                    _tmpId = _cursor.getLong(_cursorIndexOfId);
                }
                _item.setId(_tmpId);
                final byte _tmpRssi;
                // RSSI is narrowed from a short to a byte. For example, 200 becomes -56.
                _tmpRssi = (byte) _cursor.getShort(_cursorIndexOfRssi);
                _item.setRssi(_tmpRssi);
                final int _tmpTapArea;
                _tmpTapArea = _cursor.getInt(_cursorIndexOfTapArea);
                _item.setTapArea(_tmpTapArea);
                final int _tmpNotificationArea;
                _tmpNotificationArea = _cursor.getInt(_cursorIndexOfNotificationArea);
                _item.setNotificationArea(_tmpNotificationArea);
                final byte[] _tmp;
                if (_cursor.isNull(_cursorIndexOfCurrentZone)) {
                    _tmp = null;
                } else {
                    _tmp = _cursor.getBlob(_cursorIndexOfCurrentZone);
                }
                // The zone blob, null included, is handed to deserializeInfo.
                _item.setCurrentZone(converters.deserializeInfo(_tmp));
                final long _tmpLastSeen;
                _tmpLastSeen = _cursor.getLong(_cursorIndexOfLastSeen);
                _item.setLastSeen(_tmpLastSeen);
                final String _tmpIdentifier;
                if (_cursor.isNull(_cursorIndexOfIdentifier)) {
                    _tmpIdentifier = null;
                } else {
                    _tmpIdentifier = _cursor.getString(_cursorIndexOfIdentifier);
                }
                _item.setIdentifier(_tmpIdentifier);
                final String _tmpGroupId;
                if (_cursor.isNull(_cursorIndexOfGroupId)) {
                    _tmpGroupId = null;
                } else {
                    _tmpGroupId = _cursor.getString(_cursorIndexOfGroupId);
                }
                _item.setGroupId(_tmpGroupId);
                final Integer _tmp_1;
                if (_cursor.isNull(_cursorIndexOfStatus)) {
                    _tmp_1 = null;
                } else {
                    _tmp_1 = _cursor.getInt(_cursorIndexOfStatus);
                }
                // STATUS passes through integerToConnectionType after its NULL check, so NULL and
                // 0 stay distinct.
                _item.setStatus(converters.integerToConnectionType(_tmp_1));
                final String _tmpReaderVersion;
                if (_cursor.isNull(_cursorIndexOfReaderVersion)) {
                    _tmpReaderVersion = null;
                } else {
                    _tmpReaderVersion = _cursor.getString(_cursorIndexOfReaderVersion);
                }
                _item.setReaderVersion(_tmpReaderVersion);
                final Long _tmpReaderSerial;
                if (_cursor.isNull(_cursorIndexOfReaderSerial)) {
                    _tmpReaderSerial = null;
                } else {
                    _tmpReaderSerial = _cursor.getLong(_cursorIndexOfReaderSerial);
                }
                // READER_SERIAL keeps a stored NULL as null instead of reading it as 0.
                _item.setReaderSerial(_tmpReaderSerial);
                final byte[] _tmpReaderNumericVersion;
                if (_cursor.isNull(_cursorIndexOfReaderNumericVersion)) {
                    _tmpReaderNumericVersion = null;
                } else {
                    _tmpReaderNumericVersion = _cursor.getBlob(_cursorIndexOfReaderNumericVersion);
                }
                _item.setReaderNumericVersion(_tmpReaderNumericVersion);
                final byte[] _tmpReaderArticle;
                if (_cursor.isNull(_cursorIndexOfReaderArticle)) {
                    _tmpReaderArticle = null;
                } else {
                    _tmpReaderArticle = _cursor.getBlob(_cursorIndexOfReaderArticle);
                }
                _item.setReaderArticle(_tmpReaderArticle);
                final String _tmpDisplayName;
                if (_cursor.isNull(_cursorIndexOfDisplayName)) {
                    _tmpDisplayName = null;
                } else {
                    _tmpDisplayName = _cursor.getString(_cursorIndexOfDisplayName);
                }
                _item.setDisplayName(_tmpDisplayName);
                final int _tmpVibration;
                _tmpVibration = _cursor.getInt(_cursorIndexOfVibration);
                // Nonzero means true for each of the four flags read in this block.
                _item.setVibration(_tmpVibration != 0);
                final int _tmpAutoTalk;
                _tmpAutoTalk = _cursor.getInt(_cursorIndexOfAutoTalk);
                _item.setAutoTalk(_tmpAutoTalk != 0);
                final int _tmpManualTalk;
                _tmpManualTalk = _cursor.getInt(_cursorIndexOfManualTalk);
                _item.setManualTalk(_tmpManualTalk != 0);
                final int _tmpForceContinuousRssi;
                _tmpForceContinuousRssi = _cursor.getInt(_cursorIndexOfForceContinuousRssi);
                _item.setForceContinuousRssi(_tmpForceContinuousRssi != 0);
                final String _tmpDeviceAddress;
                if (_cursor.isNull(_cursorIndexOfDeviceAddress)) {
                    _tmpDeviceAddress = null;
                } else {
                    _tmpDeviceAddress = _cursor.getString(_cursorIndexOfDeviceAddress);
                }
                // DEVICE_ADDRESS is read back as is. For rows found here, it equals the key
                // argument.
                _item.setDeviceAddress(_tmpDeviceAddress);
                final byte _tmpCounter;
                // COUNTER is narrowed to a byte. A stored 300 is read back as 44.
                _tmpCounter = (byte) _cursor.getShort(_cursorIndexOfCounter);
                _item.setCounter(_tmpCounter);
                final long _tmpStatusChangeDateTime;
                _tmpStatusChangeDateTime = _cursor.getLong(_cursorIndexOfStatusChangeDateTime);
                _item.setStatusChangeDateTime(_tmpStatusChangeDateTime);
                final boolean _tmpOpenEngaged;
                final int _tmp_2;
                _tmp_2 = _cursor.getInt(_cursorIndexOfOpenEngaged);
                _tmpOpenEngaged = _tmp_2 != 0;
                _item.setOpenEngaged(_tmpOpenEngaged);
                final boolean _tmpReConfigEngaged;
                final int _tmp_3;
                _tmp_3 = _cursor.getInt(_cursorIndexOfReConfigEngaged);
                _tmpReConfigEngaged = _tmp_3 != 0;
                _item.setReConfigEngaged(_tmpReConfigEngaged);
                final byte _tmpReTryCount;
                // RE_TRY_COUNT is narrowed to a byte the same way.
                _tmpReTryCount = (byte) _cursor.getShort(_cursorIndexOfReTryCount);
                _item.setReTryCount(_tmpReTryCount);
                final boolean _tmpConfigured;
                final int _tmp_4;
                _tmp_4 = _cursor.getInt(_cursorIndexOfConfigured);
                _tmpConfigured = _tmp_4 != 0;
                _item.setConfigured(_tmpConfigured);
                final boolean _tmpUpdatedByLastImport;
                final int _tmp_5;
                _tmp_5 = _cursor.getInt(_cursorIndexOfUpdatedByLastImport);
                // The import flag is read back as true when nonzero. This finder does not filter
                // on it.
                _tmpUpdatedByLastImport = _tmp_5 != 0;
                _item.setUpdatedByLastImport(_tmpUpdatedByLastImport);
                final long _tmpImportTimeStamp;
                _tmpImportTimeStamp = _cursor.getLong(_cursorIndexOfImportTimeStamp);
                _item.setImportTimeStamp(_tmpImportTimeStamp);
                final byte[] _tmp_6;
                if (_cursor.isNull(_cursorIndexOfKeyInfo)) {
                    _tmp_6 = null;
                } else {
                    _tmp_6 = _cursor.getBlob(_cursorIndexOfKeyInfo);
                }
                // KEY_INFO is rebuilt by deserializeState.
                _item.setKeyInfo(converters.deserializeState(_tmp_6));
                _result.add(_item);
            }
            // Returns every matching Reader, or an empty list when none match.
            return _result;
        } finally {
            // The cursor is closed before the query object goes back to its pool.
            _cursor.close();
            _statement.release();
        }
    }

    // Resets the import flag on every row without deleting anything. The three keyed finders still
    // return the rows afterwards, while getAll returns none.
    @Override
    public void clear() {
        // Room's check against running this blocking write inside a suspending transaction.
        database.assertNotSuspendingTransaction();
        // Acquires the shared compiled statement before the transaction opens. The finally block
        // releases it only after the transaction has ended.
        final SupportSQLiteStatement _stmt = clearImportFlagStatement.acquire();
        database.beginTransaction();
        try {
            // executeUpdateDelete returns the number of rows changed, and this method discards it.
            // The statement has no parameters, so nothing is bound before it runs.
            _stmt.executeUpdateDelete();
            // Marks the transaction successful, so endTransaction commits the reset flags. If the
            // update throws, this is skipped and every flag keeps its old value.
            database.setTransactionSuccessful();
        } finally {
            // Ends the transaction first, then hands the statement back, so it is always returned
            // even when the update throws.
            database.endTransaction();
            clearImportFlagStatement.release(_stmt);
        }
    }

    // Reports that no converter instances need to be supplied from outside. The CardSerializer
    // this class uses is created in its own field.
    public static List<Object> getRequiredConverters() {
        return Collections.emptyList();
    }
}
