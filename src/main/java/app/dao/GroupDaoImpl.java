/*
 * Stores and loads Activation records in the SQLite table Groups through the Room runtime. The
 * constructor builds three entity adapters with fixed INSERT, DELETE and UPDATE text, plus one
 * shared statement that clears the import flag. The write methods fill each statement's
 * placeholders from an Activation's getters inside a database transaction, then return the new row
 * id or the number of affected rows. The read methods either hand the caller a raw Cursor or walk
 * a cursor column by column to rebuild Activation objects. CARD_MODE goes through the one
 * CardSerializer field in both directions, and every bind index must keep the column order written
 * in the SQL strings.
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
import app.model.card.Activation;

import com.zenravel.libesmartvirtualcard.external.CardMode;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Each public method runs synchronously on the caller's thread. The write methods each open and
 * close their own transaction. The list and get methods read the result fully into objects before
 * returning. The Cursor methods leave the result open for the caller to consume and close.
 */
public final class GroupDaoImpl implements ActivationDao {
    /**
     * The Room database shared by every adapter, statement and query in this class. Its
     * beginTransaction, setTransactionSuccessful and endTransaction calls bracket each write so
     * that a failed bind or statement leaves the table unchanged.
     */
    private final RoomDatabase database;

    /**
     * Holds the 30-column INSERT statement. insert() uses it through insertAndReturnId so the
     * caller gets back the row id the database assigned.
     */
    private final EntityInsertionAdapter insertionAdapter;

    /**
     * Holds the DELETE-by-_id statement used by delete(). Although it is an
     * EntityDeletionOrUpdateAdapter like the update adapter, it only binds one placeholder.
     */
    private final EntityDeletionOrUpdateAdapter deletionAdapter;

    /**
     * Holds the UPDATE statement used by update(). It rewrites all 30 columns of the row whose _id
     * matches the entity's id.
     */
    private final EntityDeletionOrUpdateAdapter updateAdapter;

    /**
     * Statement with no placeholders that resets UPDATED_BY_LAST_IMPORT on every row. clear()
     * acquires it and must release it afterwards so it can be reused.
     */
    private final SharedSQLiteStatement clearImportStatement;

    /**
     * Converts between CardMode and the Integer stored in CARD_MODE. The same instance serves both
     * the bind code in the insert and update adapters and the read code in every list and get
     * method, so both directions use one mapping.
     */
    private final CardSerializer cardModeConverter = new CardSerializer();

    /**
     * Only stores the database and builds the adapter objects with their SQL text. No statement
     * touches the table until one of the DAO methods below is called.
     */
    public GroupDaoImpl(RoomDatabase database) {
        this.database = database;
        // INSERT OR ABORT makes SQLite stop the statement and undo its own changes when a
        // constraint fails, for example a duplicate unique key. The failure surfaces as an
        // exception from insertAndReturnId, and the surrounding transaction in insert() then ends
        // without being marked successful.
        this.insertionAdapter = new EntityInsertionAdapter<Activation>(database) {
            @Override
            public String createQuery() {
                // The column list fixes the placeholder numbering used in bindEntity: _id is 1,
                // GROUP_ID is 2, and so on up to CARD_MODES_ENABLED at 30. A new column needs a
                // name here, one more ?, and a bind call at the matching index, or values land in
                // the wrong columns.
                return "INSERT OR ABORT INTO `Groups` (`_id`,`GROUP_ID`,`ENABLED`,`CREATION_TIME_STAMP`,`GROUP_NAME`,`KEY_ID`,`USER_ID`,`DEF_TAP_AREA`,`DEF_NOTIFICATION_AREA`,`ADMIN_EMAIL`,`ADMIN_PHONE`,`HELP_TEXT`,`HELP_TEXT_INT`,`UPDATED_BY_LAST_IMPORT`,`IMPORT_TIME_STAMP`,`KEY_DATA`,`KEY_VERSION`,`AES_KEY_DATA`,`AES_BLE_KEY_DATA`,`AES_NFC_KEY_DATA`,`EXCHANGE_VERSION`,`KEY_DATA_GENERATE_DATE_TIME`,`VERIFY_DONE_TIME_STAMP`,`EXPIRE_CHECK_TIME_STAMP`,`EXPIRE`,`EXPIRE_TIME_ZONE_ID`,`EXPIRED`,`ACTIVATION_ID`,`CARD_MODE`,`CARD_MODES_ENABLED`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
            }

            // Binds one Activation into the 30 placeholders. Object-typed fields (Long, String,
            // byte[]) get a null check and bind SQL NULL when absent. Primitive fields (boolean,
            // int, long) always bind a number. Example: an entity with id null, groupId "g1" and
            // enabled true binds NULL, 'g1', 1 at positions 1 to 3.
            public void bindEntity(SupportSQLiteStatement stmt, Activation entity) {
                // A null id binds NULL into _id. The id that insert() returns is the one the
                // database chose, so the caller should read it from there rather than from the
                // entity.
                if (entity.getId() == null) {
                    stmt.bindNull(1);
                } else {
                    stmt.bindLong(1, entity.getId());
                }
                if (entity.getGroupId() == null) {
                    stmt.bindNull(2);
                } else {
                    stmt.bindString(2, entity.getGroupId());
                }
                // SQLite has no boolean type, so true is stored as 1 and false as 0. The readers
                // below turn any nonzero value back into true.
                final int _tmp = entity.isEnabled() ? 1 : 0;
                stmt.bindLong(3, _tmp);
                // A primitive long, so there is no null case; the value goes in as is.
                stmt.bindLong(4, entity.getCreationTimeStamp());
                if (entity.getGroupName() == null) {
                    stmt.bindNull(5);
                } else {
                    stmt.bindString(5, entity.getGroupName());
                }
                // The int key id is widened to long for bindLong; every int value fits without
                // change.
                stmt.bindLong(6, entity.getKeyId());
                if (entity.getUserId() == null) {
                    stmt.bindNull(7);
                } else {
                    // USER_ID is stored as a BLOB. Whether it is NULL decides if the row appears
                    // in queryActive and listSummaries, since both select only rows where USER_ID
                    // IS NOT NULL.
                    stmt.bindBlob(7, entity.getUserId());
                }
                // Both area fields are primitive ints and always bind a number, never NULL.
                stmt.bindLong(8, entity.getDefTapArea());
                stmt.bindLong(9, entity.getDefNotificationArea());
                // Text fields from here to HELP_TEXT_INT share the same rule: null becomes SQL
                // NULL, anything else binds as TEXT, including an empty string.
                if (entity.getAdminEmail() == null) {
                    stmt.bindNull(10);
                } else {
                    stmt.bindString(10, entity.getAdminEmail());
                }
                if (entity.getAdminPhone() == null) {
                    stmt.bindNull(11);
                } else {
                    stmt.bindString(11, entity.getAdminPhone());
                }
                if (entity.getHelpText() == null) {
                    stmt.bindNull(12);
                } else {
                    stmt.bindString(12, entity.getHelpText());
                }
                if (entity.getHelpTextInt() == null) {
                    stmt.bindNull(13);
                } else {
                    stmt.bindString(13, entity.getHelpTextInt());
                }
                // This flag is the column getAll filters on (value 1) and clear resets to 0 for
                // all rows. Storing only 1 or 0 here keeps the getAll filter exact.
                final int _tmp_1 = entity.isUpdatedByLastImport() ? 1 : 0;
                stmt.bindLong(14, _tmp_1);
                // The import time stamp is what getAll sorts by, newest first, so rows written
                // with a larger value come earlier in that list.
                stmt.bindLong(15, entity.getImportTimeStamp());
                // Each byte-array field from here to AES_NFC_KEY_DATA binds as a BLOB when present
                // and as NULL when the getter returns null. The bytes are handed to the statement
                // as they are, with no encoding step in this class.
                if (entity.getKeyData() == null) {
                    stmt.bindNull(16);
                } else {
                    stmt.bindBlob(16, entity.getKeyData());
                }
                if (entity.getKeyVersion() == null) {
                    stmt.bindNull(17);
                } else {
                    stmt.bindBlob(17, entity.getKeyVersion());
                }
                if (entity.getAesKeyData() == null) {
                    stmt.bindNull(18);
                } else {
                    stmt.bindBlob(18, entity.getAesKeyData());
                }
                if (entity.getAesBleKeyData() == null) {
                    stmt.bindNull(19);
                } else {
                    stmt.bindBlob(19, entity.getAesBleKeyData());
                }
                if (entity.getAesNfcKeyData() == null) {
                    stmt.bindNull(20);
                } else {
                    stmt.bindBlob(20, entity.getAesNfcKeyData());
                }
                // The exchange version is text, unlike KEY_VERSION above, which is stored as a
                // BLOB.
                if (entity.getExchangeVersion() == null) {
                    stmt.bindNull(21);
                } else {
                    stmt.bindString(21, entity.getExchangeVersion());
                }
                // The four fields from here to EXPIRE are primitives, bound directly with no null
                // branch. EXPIRE is an int widened to long.
                stmt.bindLong(22, entity.getKeyDataGenerateDateTime());
                stmt.bindLong(23, entity.getVerifyDoneTimeStamp());
                stmt.bindLong(24, entity.getExpireCheckTimeStamp());
                stmt.bindLong(25, entity.getExpire());
                // The time zone id is kept as nullable text beside the numeric EXPIRE value. This
                // class does no time zone conversion.
                if (entity.getExpireTimeZoneId() == null) {
                    stmt.bindNull(26);
                } else {
                    stmt.bindString(26, entity.getExpireTimeZoneId());
                }
                // Same 1/0 encoding as the other booleans. The readers map the stored value back
                // with != 0.
                final int _tmp_2 = entity.isExpired() ? 1 : 0;
                stmt.bindLong(27, _tmp_2);
                if (entity.getActivationId() == null) {
                    stmt.bindNull(28);
                } else {
                    stmt.bindString(28, entity.getActivationId());
                }
                // The card mode is turned into a nullable Integer first. A null result binds SQL
                // NULL, which the readers carry back as a null Integer into integerToCardMode.
                final Integer _tmp_3 = cardModeConverter.modeToInteger(entity.getCardMode());
                if (_tmp_3 == null) {
                    stmt.bindNull(29);
                } else {
                    stmt.bindLong(29, _tmp_3);
                }
                // The enabled card modes value is a primitive int, so it always binds a number at
                // the last position, 30.
                stmt.bindLong(30, entity.getCardModesEnabled());
            }

            // Room calls bind with the prepared statement before each execution. Delegating keeps
            // the bind order in one place inside this adapter.
            @Override
            public void bind(SupportSQLiteStatement stmt, Activation entity) {
                bindEntity(stmt, entity);
            }
        };
        // Only _id identifies the row to delete; every other field of the passed entity is
        // ignored.
        this.deletionAdapter = new EntityDeletionOrUpdateAdapter<Activation>(database) {
            @Override
            public String createQuery() {
                // If _id is not unique, every row sharing the id is removed and handle() counts
                // all of them.
                return "DELETE FROM `Groups` WHERE `_id` = ?";
            }

            // A null id binds NULL, and `_id = NULL` is never true in SQL. So deleting an entity
            // that was never stored with an id removes nothing, and delete() returns 0.
            public void bindEntity(SupportSQLiteStatement stmt, Activation entity) {
                if (entity.getId() == null) {
                    stmt.bindNull(1);
                } else {
                    stmt.bindLong(1, entity.getId());
                }
            }

            @Override
            public void bind(SupportSQLiteStatement stmt, Activation entity) {
                bindEntity(stmt, entity);
            }
        };
        // The update adapter has 31 placeholders: 30 SET values in the same order as the insert,
        // plus the entity id again for the WHERE clause.
        this.updateAdapter = new EntityDeletionOrUpdateAdapter<Activation>(database) {
            @Override
            public String createQuery() {
                // _id is also in the SET list. Because positions 1 and 31 are bound from the same
                // getId(), the key stays as it was. Example: id 7 gives SET _id = 7 ... WHERE _id
                // = 7. OR ABORT makes a constraint failure throw and undo this statement's
                // changes.
                return "UPDATE OR ABORT `Groups` SET `_id` = ?,`GROUP_ID` = ?,`ENABLED` = ?,`CREATION_TIME_STAMP` = ?,`GROUP_NAME` = ?,`KEY_ID` = ?,`USER_ID` = ?,`DEF_TAP_AREA` = ?,`DEF_NOTIFICATION_AREA` = ?,`ADMIN_EMAIL` = ?,`ADMIN_PHONE` = ?,`HELP_TEXT` = ?,`HELP_TEXT_INT` = ?,`UPDATED_BY_LAST_IMPORT` = ?,`IMPORT_TIME_STAMP` = ?,`KEY_DATA` = ?,`KEY_VERSION` = ?,`AES_KEY_DATA` = ?,`AES_BLE_KEY_DATA` = ?,`AES_NFC_KEY_DATA` = ?,`EXCHANGE_VERSION` = ?,`KEY_DATA_GENERATE_DATE_TIME` = ?,`VERIFY_DONE_TIME_STAMP` = ?,`EXPIRE_CHECK_TIME_STAMP` = ?,`EXPIRE` = ?,`EXPIRE_TIME_ZONE_ID` = ?,`EXPIRED` = ?,`ACTIVATION_ID` = ?,`CARD_MODE` = ?,`CARD_MODES_ENABLED` = ? WHERE `_id` = ?";
            }

            // Positions 1 to 30 must stay in step with the insertion adapter's bindEntity; the two
            // hold the same field-to-index mapping. A change to one without the other writes
            // fields into the wrong columns on update only.
            public void bindEntity(SupportSQLiteStatement stmt, Activation entity) {
                if (entity.getId() == null) {
                    stmt.bindNull(1);
                } else {
                    stmt.bindLong(1, entity.getId());
                }
                if (entity.getGroupId() == null) {
                    stmt.bindNull(2);
                } else {
                    stmt.bindString(2, entity.getGroupId());
                }
                // Booleans are stored as 1/0 here too, so an update does not change how readers
                // decode them.
                final int _tmp = entity.isEnabled() ? 1 : 0;
                stmt.bindLong(3, _tmp);
                stmt.bindLong(4, entity.getCreationTimeStamp());
                if (entity.getGroupName() == null) {
                    stmt.bindNull(5);
                } else {
                    stmt.bindString(5, entity.getGroupName());
                }
                stmt.bindLong(6, entity.getKeyId());
                if (entity.getUserId() == null) {
                    stmt.bindNull(7);
                } else {
                    stmt.bindBlob(7, entity.getUserId());
                }
                stmt.bindLong(8, entity.getDefTapArea());
                stmt.bindLong(9, entity.getDefNotificationArea());
                if (entity.getAdminEmail() == null) {
                    stmt.bindNull(10);
                } else {
                    stmt.bindString(10, entity.getAdminEmail());
                }
                if (entity.getAdminPhone() == null) {
                    stmt.bindNull(11);
                } else {
                    stmt.bindString(11, entity.getAdminPhone());
                }
                if (entity.getHelpText() == null) {
                    stmt.bindNull(12);
                } else {
                    stmt.bindString(12, entity.getHelpText());
                }
                if (entity.getHelpTextInt() == null) {
                    stmt.bindNull(13);
                } else {
                    stmt.bindString(13, entity.getHelpTextInt());
                }
                // An update also rewrites the import flag and time stamp. Callers that want getAll
                // to keep listing a row must pass the flag and time stamp they want stored.
                final int _tmp_1 = entity.isUpdatedByLastImport() ? 1 : 0;
                stmt.bindLong(14, _tmp_1);
                stmt.bindLong(15, entity.getImportTimeStamp());
                if (entity.getKeyData() == null) {
                    stmt.bindNull(16);
                } else {
                    stmt.bindBlob(16, entity.getKeyData());
                }
                if (entity.getKeyVersion() == null) {
                    stmt.bindNull(17);
                } else {
                    stmt.bindBlob(17, entity.getKeyVersion());
                }
                if (entity.getAesKeyData() == null) {
                    stmt.bindNull(18);
                } else {
                    stmt.bindBlob(18, entity.getAesKeyData());
                }
                if (entity.getAesBleKeyData() == null) {
                    stmt.bindNull(19);
                } else {
                    stmt.bindBlob(19, entity.getAesBleKeyData());
                }
                if (entity.getAesNfcKeyData() == null) {
                    stmt.bindNull(20);
                } else {
                    stmt.bindBlob(20, entity.getAesNfcKeyData());
                }
                if (entity.getExchangeVersion() == null) {
                    stmt.bindNull(21);
                } else {
                    stmt.bindString(21, entity.getExchangeVersion());
                }
                stmt.bindLong(22, entity.getKeyDataGenerateDateTime());
                stmt.bindLong(23, entity.getVerifyDoneTimeStamp());
                stmt.bindLong(24, entity.getExpireCheckTimeStamp());
                stmt.bindLong(25, entity.getExpire());
                if (entity.getExpireTimeZoneId() == null) {
                    stmt.bindNull(26);
                } else {
                    stmt.bindString(26, entity.getExpireTimeZoneId());
                }
                final int _tmp_2 = entity.isExpired() ? 1 : 0;
                stmt.bindLong(27, _tmp_2);
                if (entity.getActivationId() == null) {
                    stmt.bindNull(28);
                } else {
                    stmt.bindString(28, entity.getActivationId());
                }
                // The same converter call as on insert, so a CardMode written by update reads back
                // the same way as one written by insert.
                final Integer _tmp_3 = cardModeConverter.modeToInteger(entity.getCardMode());
                if (_tmp_3 == null) {
                    stmt.bindNull(29);
                } else {
                    stmt.bindLong(29, _tmp_3);
                }
                stmt.bindLong(30, entity.getCardModesEnabled());
                // Position 31 is the WHERE value. A null id binds NULL, matches no row, and
                // update() then returns 0 without changing the table.
                if (entity.getId() == null) {
                    stmt.bindNull(31);
                } else {
                    stmt.bindLong(31, entity.getId());
                }
            }

            @Override
            public void bind(SupportSQLiteStatement stmt, Activation entity) {
                bindEntity(stmt, entity);
            }
        };
        // No placeholders are bound, so the same compiled statement can be reused on every call to
        // clear().
        this.clearImportStatement = new SharedSQLiteStatement(database) {
            @Override
            public String createQuery() {
                // No WHERE clause, so every row in Groups has its UPDATED_BY_LAST_IMPORT set to 0,
                // whatever its current value. The trailing space does not affect the SQL.
                final String _query = "Update Groups Set UPDATED_BY_LAST_IMPORT = 0 ";
                return _query;
            }
        };
    }

    /**
     * Returns the row id of the new row. The insert is the only statement in the transaction, so a
     * failure rolls back just that insert.
     */
    @Override
    public long insert(Activation group) {
        // This Room check throws if the call comes from inside a suspending transaction. Running a
        // blocking write there could otherwise deadlock or escape that transaction.
        database.assertNotSuspendingTransaction();
        database.beginTransaction();
        try {
            // insertAndReturnId acquires the adapter's statement, runs bind with the entity,
            // executes the insert and releases the statement.
            long _result = insertionAdapter.insertAndReturnId(group);
            // Marking success before endTransaction is what commits. If insertAndReturnId throws,
            // this line is skipped, and the finally block ends the transaction as a rollback.
            database.setTransactionSuccessful();
            return _result;
        } finally {
            // endTransaction runs on both the success and the exception path, so the transaction
            // is never left open on this thread.
            database.endTransaction();
        }
    }

    /**
     * Returns how many rows the DELETE removed. That is 0 when no row has the entity's _id or when
     * the id is null.
     */
    @Override
    public int delete(Activation group) {
        database.assertNotSuspendingTransaction();
        database.beginTransaction();
        try {
            // handle() binds the entity's id, runs the delete and returns the affected-row count
            // from the statement.
            int _total = deletionAdapter.handle(group);
            database.setTransactionSuccessful();
            return _total;
        } finally {
            database.endTransaction();
        }
    }

    /**
     * Returns how many rows were rewritten. That is 0 when no row matches the entity's _id, in
     * which case nothing is inserted either.
     */
    @Override
    public int update(Activation group) {
        database.assertNotSuspendingTransaction();
        database.beginTransaction();
        try {
            // As in delete(), handle() binds all 31 values and returns the count from
            // executeUpdateDelete.
            int _total = updateAdapter.handle(group);
            database.setTransactionSuccessful();
            return _total;
        } finally {
            database.endTransaction();
        }
    }

    /**
     * Returns an open Cursor over rows whose GROUP_ID equals the argument, with no mapping to
     * Activation. The caller owns the cursor and must close it.
     */
    @Override
    public Cursor queryById(String groupId) {
        final String _sql = "Select * from Groups Where GROUP_ID = ?";
        // Takes a query object sized for one argument; the GROUP_ID value is then bound to index
        // 1.
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
        int _argIndex = 1;
        // A null groupId binds NULL. `GROUP_ID = NULL` never matches, so the cursor is empty
        // rather than listing rows whose GROUP_ID is NULL.
        if (groupId == null) {
            _statement.bindNull(_argIndex);
        } else {
            _statement.bindString(_argIndex, groupId);
        }
        // Unlike the list methods, this path skips assertNotSuspendingTransaction and DBUtil. The
        // cursor comes straight from the database's query method.
        return database.query(_statement);
    }

    /**
     * Returns Collections.emptyList(), a shared immutable list. Calling add or remove on it throws
     * UnsupportedOperationException, and it holds no database data.
     */
    public static List emptyGroups() {
        return Collections.emptyList();
    }

    /**
     * Returns an open Cursor over every row and column of Groups. Closing it is up to the caller.
     */
    @Override
    public Cursor queryAll() {
        // No ORDER BY, so the database decides row order and callers should not rely on it.
        final String _sql = "Select * from Groups";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
        return database.query(_statement);
    }

    /**
     * Cursor form of the same filter listSummaries uses: only rows whose USER_ID blob is present.
     * The caller must close the returned cursor.
     */
    @Override
    public Cursor queryActive() {
        final String _sql = "Select * from Groups Where USER_ID IS NOT NULL";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
        return database.query(_statement);
    }

    /**
     * Reads every row of Groups into a new list of Activation objects. An empty table gives an
     * empty list, not null.
     */
    @Override
    public List listAll() {
        final String _sql = "Select * from Groups";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
        database.assertNotSuspendingTransaction();
        // DBUtil.query runs the statement on the database. The false argument asks for the cursor
        // as returned, without first copying it into memory, and null means no cancellation
        // signal.
        final Cursor _cursor = DBUtil.query(database, _statement, false, null);
        try {
            // Column positions are looked up once by name before the loop, so SELECT * column
            // order does not matter. A missing column throws here, before any row is read.
            final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "_id");
            final int _cursorIndexOfGroupId = CursorUtil.getColumnIndexOrThrow(_cursor, "GROUP_ID");
            final int _cursorIndexOfEnabled = CursorUtil.getColumnIndexOrThrow(_cursor, "ENABLED");
            final int _cursorIndexOfCreationTimeStamp = CursorUtil.getColumnIndexOrThrow(_cursor, "CREATION_TIME_STAMP");
            final int _cursorIndexOfGroupName = CursorUtil.getColumnIndexOrThrow(_cursor, "GROUP_NAME");
            final int _cursorIndexOfKeyId = CursorUtil.getColumnIndexOrThrow(_cursor, "KEY_ID");
            final int _cursorIndexOfUserId = CursorUtil.getColumnIndexOrThrow(_cursor, "USER_ID");
            final int _cursorIndexOfDefTapArea = CursorUtil.getColumnIndexOrThrow(_cursor, "DEF_TAP_AREA");
            final int _cursorIndexOfDefNotificationArea = CursorUtil.getColumnIndexOrThrow(_cursor, "DEF_NOTIFICATION_AREA");
            final int _cursorIndexOfAdminEmail = CursorUtil.getColumnIndexOrThrow(_cursor, "ADMIN_EMAIL");
            final int _cursorIndexOfAdminPhone = CursorUtil.getColumnIndexOrThrow(_cursor, "ADMIN_PHONE");
            final int _cursorIndexOfHelpText = CursorUtil.getColumnIndexOrThrow(_cursor, "HELP_TEXT");
            final int _cursorIndexOfHelpTextInt = CursorUtil.getColumnIndexOrThrow(_cursor, "HELP_TEXT_INT");
            final int _cursorIndexOfUpdatedByLastImport = CursorUtil.getColumnIndexOrThrow(_cursor, "UPDATED_BY_LAST_IMPORT");
            final int _cursorIndexOfImportTimeStamp = CursorUtil.getColumnIndexOrThrow(_cursor, "IMPORT_TIME_STAMP");
            final int _cursorIndexOfKeyData = CursorUtil.getColumnIndexOrThrow(_cursor, "KEY_DATA");
            final int _cursorIndexOfKeyVersion = CursorUtil.getColumnIndexOrThrow(_cursor, "KEY_VERSION");
            final int _cursorIndexOfAesKeyData = CursorUtil.getColumnIndexOrThrow(_cursor, "AES_KEY_DATA");
            final int _cursorIndexOfAesBleKeyData = CursorUtil.getColumnIndexOrThrow(_cursor, "AES_BLE_KEY_DATA");
            final int _cursorIndexOfAesNfcKeyData = CursorUtil.getColumnIndexOrThrow(_cursor, "AES_NFC_KEY_DATA");
            final int _cursorIndexOfExchangeVersion = CursorUtil.getColumnIndexOrThrow(_cursor, "EXCHANGE_VERSION");
            final int _cursorIndexOfKeyDataGenerateDateTime = CursorUtil.getColumnIndexOrThrow(_cursor, "KEY_DATA_GENERATE_DATE_TIME");
            final int _cursorIndexOfVerifyDoneTimeStamp = CursorUtil.getColumnIndexOrThrow(_cursor, "VERIFY_DONE_TIME_STAMP");
            final int _cursorIndexOfExpireCheckTimeStamp = CursorUtil.getColumnIndexOrThrow(_cursor, "EXPIRE_CHECK_TIME_STAMP");
            final int _cursorIndexOfExpire = CursorUtil.getColumnIndexOrThrow(_cursor, "EXPIRE");
            final int _cursorIndexOfExpireTimeZoneId = CursorUtil.getColumnIndexOrThrow(_cursor, "EXPIRE_TIME_ZONE_ID");
            final int _cursorIndexOfExpired = CursorUtil.getColumnIndexOrThrow(_cursor, "EXPIRED");
            final int _cursorIndexOfActivationId = CursorUtil.getColumnIndexOrThrow(_cursor, "ACTIVATION_ID");
            final int _cursorIndexOfCardMode = CursorUtil.getColumnIndexOrThrow(_cursor, "CARD_MODE");
            final int _cursorIndexOfCardModesEnabled = CursorUtil.getColumnIndexOrThrow(_cursor, "CARD_MODES_ENABLED");
            // The list is pre-sized to the cursor's row count, so adding every row needs no
            // resizing.
            final List _result = new ArrayList<Activation>(_cursor.getCount());
            // The cursor starts before the first row. moveToNext returns false straight away for
            // an empty result, and the loop then adds nothing.
            while(_cursor.moveToNext()) {
                final Activation _item;
                final Long _tmpId;
                // Nullable columns are checked with isNull before reading, so a NULL in SQL
                // becomes a Java null instead of a number or an empty value.
                if (_cursor.isNull(_cursorIndexOfId)) {
                    _tmpId = null;
                } else {
                    _tmpId = _cursor.getLong(_cursorIndexOfId);
                }
                final String _tmpGroupId;
                if (_cursor.isNull(_cursorIndexOfGroupId)) {
                    _tmpGroupId = null;
                } else {
                    _tmpGroupId = _cursor.getString(_cursorIndexOfGroupId);
                }
                final boolean _tmpEnabled;
                final int _tmp;
                // Decodes the stored integer: 0 becomes false and any other value becomes true.
                // Rows written by this class hold only 0 or 1.
                _tmp = _cursor.getInt(_cursorIndexOfEnabled);
                _tmpEnabled = _tmp != 0;
                final long _tmpCreationTimeStamp;
                // Primitive fields are read directly with no null check, matching the bind side,
                // which never writes NULL for them.
                _tmpCreationTimeStamp = _cursor.getLong(_cursorIndexOfCreationTimeStamp);
                final String _tmpGroupName;
                if (_cursor.isNull(_cursorIndexOfGroupName)) {
                    _tmpGroupName = null;
                } else {
                    _tmpGroupName = _cursor.getString(_cursorIndexOfGroupName);
                }
                final int _tmpKeyId;
                _tmpKeyId = _cursor.getInt(_cursorIndexOfKeyId);
                final byte[] _tmpUserId;
                if (_cursor.isNull(_cursorIndexOfUserId)) {
                    _tmpUserId = null;
                } else {
                    // getBlob returns the stored bytes as a byte array for the Activation field. A
                    // NULL USER_ID was already turned into null above.
                    _tmpUserId = _cursor.getBlob(_cursorIndexOfUserId);
                }
                final int _tmpDefTapArea;
                _tmpDefTapArea = _cursor.getInt(_cursorIndexOfDefTapArea);
                final int _tmpDefNotificationArea;
                _tmpDefNotificationArea = _cursor.getInt(_cursorIndexOfDefNotificationArea);
                final String _tmpAdminEmail;
                if (_cursor.isNull(_cursorIndexOfAdminEmail)) {
                    _tmpAdminEmail = null;
                } else {
                    _tmpAdminEmail = _cursor.getString(_cursorIndexOfAdminEmail);
                }
                final String _tmpAdminPhone;
                if (_cursor.isNull(_cursorIndexOfAdminPhone)) {
                    _tmpAdminPhone = null;
                } else {
                    _tmpAdminPhone = _cursor.getString(_cursorIndexOfAdminPhone);
                }
                final String _tmpHelpText;
                if (_cursor.isNull(_cursorIndexOfHelpText)) {
                    _tmpHelpText = null;
                } else {
                    _tmpHelpText = _cursor.getString(_cursorIndexOfHelpText);
                }
                final String _tmpHelpTextInt;
                if (_cursor.isNull(_cursorIndexOfHelpTextInt)) {
                    _tmpHelpTextInt = null;
                } else {
                    _tmpHelpTextInt = _cursor.getString(_cursorIndexOfHelpTextInt);
                }
                final boolean _tmpUpdatedByLastImport;
                final int _tmp_1;
                // The import flag is decoded the same way, so a row left at 0 by clear() comes
                // back with updatedByLastImport false.
                _tmp_1 = _cursor.getInt(_cursorIndexOfUpdatedByLastImport);
                _tmpUpdatedByLastImport = _tmp_1 != 0;
                final long _tmpImportTimeStamp;
                _tmpImportTimeStamp = _cursor.getLong(_cursorIndexOfImportTimeStamp);
                final byte[] _tmpKeyData;
                if (_cursor.isNull(_cursorIndexOfKeyData)) {
                    _tmpKeyData = null;
                } else {
                    _tmpKeyData = _cursor.getBlob(_cursorIndexOfKeyData);
                }
                final byte[] _tmpKeyVersion;
                if (_cursor.isNull(_cursorIndexOfKeyVersion)) {
                    _tmpKeyVersion = null;
                } else {
                    _tmpKeyVersion = _cursor.getBlob(_cursorIndexOfKeyVersion);
                }
                final byte[] _tmpAesKeyData;
                if (_cursor.isNull(_cursorIndexOfAesKeyData)) {
                    _tmpAesKeyData = null;
                } else {
                    _tmpAesKeyData = _cursor.getBlob(_cursorIndexOfAesKeyData);
                }
                final byte[] _tmpAesBleKeyData;
                if (_cursor.isNull(_cursorIndexOfAesBleKeyData)) {
                    _tmpAesBleKeyData = null;
                } else {
                    _tmpAesBleKeyData = _cursor.getBlob(_cursorIndexOfAesBleKeyData);
                }
                final byte[] _tmpAesNfcKeyData;
                if (_cursor.isNull(_cursorIndexOfAesNfcKeyData)) {
                    _tmpAesNfcKeyData = null;
                } else {
                    _tmpAesNfcKeyData = _cursor.getBlob(_cursorIndexOfAesNfcKeyData);
                }
                final String _tmpExchangeVersion;
                if (_cursor.isNull(_cursorIndexOfExchangeVersion)) {
                    _tmpExchangeVersion = null;
                } else {
                    _tmpExchangeVersion = _cursor.getString(_cursorIndexOfExchangeVersion);
                }
                final long _tmpKeyDataGenerateDateTime;
                _tmpKeyDataGenerateDateTime = _cursor.getLong(_cursorIndexOfKeyDataGenerateDateTime);
                final long _tmpVerifyDoneTimeStamp;
                _tmpVerifyDoneTimeStamp = _cursor.getLong(_cursorIndexOfVerifyDoneTimeStamp);
                final long _tmpExpireCheckTimeStamp;
                _tmpExpireCheckTimeStamp = _cursor.getLong(_cursorIndexOfExpireCheckTimeStamp);
                final int _tmpExpire;
                _tmpExpire = _cursor.getInt(_cursorIndexOfExpire);
                final String _tmpExpireTimeZoneId;
                if (_cursor.isNull(_cursorIndexOfExpireTimeZoneId)) {
                    _tmpExpireTimeZoneId = null;
                } else {
                    _tmpExpireTimeZoneId = _cursor.getString(_cursorIndexOfExpireTimeZoneId);
                }
                final boolean _tmpExpired;
                final int _tmp_2;
                _tmp_2 = _cursor.getInt(_cursorIndexOfExpired);
                _tmpExpired = _tmp_2 != 0;
                final String _tmpActivationId;
                if (_cursor.isNull(_cursorIndexOfActivationId)) {
                    _tmpActivationId = null;
                } else {
                    _tmpActivationId = _cursor.getString(_cursorIndexOfActivationId);
                }
                // CARD_MODE is first read as a nullable Integer so that a NULL column reaches the
                // converter as null, the same value the bind side stores when modeToInteger
                // returns null.
                final Integer _tmpCardMode;
                if (_cursor.isNull(_cursorIndexOfCardMode)) {
                    _tmpCardMode = null;
                } else {
                    _tmpCardMode = _cursor.getInt(_cursorIndexOfCardMode);
                }
                final CardMode _tmpCardMode_1;
                // integerToCardMode turns the stored integer back into the CardMode value passed
                // to the Activation constructor.
                _tmpCardMode_1 = cardModeConverter.integerToCardMode(_tmpCardMode);
                final int _tmpCardModesEnabled;
                _tmpCardModesEnabled = _cursor.getInt(_cursorIndexOfCardModesEnabled);
                // The 30 arguments follow the constructor's parameter order, which matches the
                // column order in the INSERT. Reordering either side would silently swap fields of
                // the same type, for example two Strings.
                _item = new Activation(_tmpId,_tmpGroupId,_tmpEnabled,_tmpCreationTimeStamp,_tmpGroupName,_tmpKeyId,_tmpUserId,_tmpDefTapArea,_tmpDefNotificationArea,_tmpAdminEmail,_tmpAdminPhone,_tmpHelpText,_tmpHelpTextInt,_tmpUpdatedByLastImport,_tmpImportTimeStamp,_tmpKeyData,_tmpKeyVersion,_tmpAesKeyData,_tmpAesBleKeyData,_tmpAesNfcKeyData,_tmpExchangeVersion,_tmpKeyDataGenerateDateTime,_tmpVerifyDoneTimeStamp,_tmpExpireCheckTimeStamp,_tmpExpire,_tmpExpireTimeZoneId,_tmpExpired,_tmpActivationId,_tmpCardMode_1,_tmpCardModesEnabled);
                _result.add(_item);
            }
            return _result;
        } finally {
            // The cursor is closed and the query object released back to Room in finally. This
            // also happens when a column lookup or conversion throws partway through the rows.
            _cursor.close();
            _statement.release();
        }
    }

    /**
     * Returns the Activation for the first row whose GROUP_ID matches, or null when none does. A
     * null argument binds NULL, matches nothing, and so also returns null.
     */
    @Override
    public Activation getById(String groupId) {
        // There is no ORDER BY or LIMIT. If several rows share a GROUP_ID, only the one the
        // database returns first is mapped and the rest are ignored.
        final String _sql = "Select * from Groups Where GROUP_ID = ?";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
        int _argIndex = 1;
        if (groupId == null) {
            _statement.bindNull(_argIndex);
        } else {
            _statement.bindString(_argIndex, groupId);
        }
        // Same guard as the write methods; it runs before the query so that a misuse fails before
        // any cursor is opened.
        database.assertNotSuspendingTransaction();
        final Cursor _cursor = DBUtil.query(database, _statement, false, null);
        try {
            // Columns are resolved by name exactly as in listAll, so both methods tolerate any
            // column order in the result.
            final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "_id");
            final int _cursorIndexOfGroupId = CursorUtil.getColumnIndexOrThrow(_cursor, "GROUP_ID");
            final int _cursorIndexOfEnabled = CursorUtil.getColumnIndexOrThrow(_cursor, "ENABLED");
            final int _cursorIndexOfCreationTimeStamp = CursorUtil.getColumnIndexOrThrow(_cursor, "CREATION_TIME_STAMP");
            final int _cursorIndexOfGroupName = CursorUtil.getColumnIndexOrThrow(_cursor, "GROUP_NAME");
            final int _cursorIndexOfKeyId = CursorUtil.getColumnIndexOrThrow(_cursor, "KEY_ID");
            final int _cursorIndexOfUserId = CursorUtil.getColumnIndexOrThrow(_cursor, "USER_ID");
            final int _cursorIndexOfDefTapArea = CursorUtil.getColumnIndexOrThrow(_cursor, "DEF_TAP_AREA");
            final int _cursorIndexOfDefNotificationArea = CursorUtil.getColumnIndexOrThrow(_cursor, "DEF_NOTIFICATION_AREA");
            final int _cursorIndexOfAdminEmail = CursorUtil.getColumnIndexOrThrow(_cursor, "ADMIN_EMAIL");
            final int _cursorIndexOfAdminPhone = CursorUtil.getColumnIndexOrThrow(_cursor, "ADMIN_PHONE");
            final int _cursorIndexOfHelpText = CursorUtil.getColumnIndexOrThrow(_cursor, "HELP_TEXT");
            final int _cursorIndexOfHelpTextInt = CursorUtil.getColumnIndexOrThrow(_cursor, "HELP_TEXT_INT");
            final int _cursorIndexOfUpdatedByLastImport = CursorUtil.getColumnIndexOrThrow(_cursor, "UPDATED_BY_LAST_IMPORT");
            final int _cursorIndexOfImportTimeStamp = CursorUtil.getColumnIndexOrThrow(_cursor, "IMPORT_TIME_STAMP");
            final int _cursorIndexOfKeyData = CursorUtil.getColumnIndexOrThrow(_cursor, "KEY_DATA");
            final int _cursorIndexOfKeyVersion = CursorUtil.getColumnIndexOrThrow(_cursor, "KEY_VERSION");
            final int _cursorIndexOfAesKeyData = CursorUtil.getColumnIndexOrThrow(_cursor, "AES_KEY_DATA");
            final int _cursorIndexOfAesBleKeyData = CursorUtil.getColumnIndexOrThrow(_cursor, "AES_BLE_KEY_DATA");
            final int _cursorIndexOfAesNfcKeyData = CursorUtil.getColumnIndexOrThrow(_cursor, "AES_NFC_KEY_DATA");
            final int _cursorIndexOfExchangeVersion = CursorUtil.getColumnIndexOrThrow(_cursor, "EXCHANGE_VERSION");
            final int _cursorIndexOfKeyDataGenerateDateTime = CursorUtil.getColumnIndexOrThrow(_cursor, "KEY_DATA_GENERATE_DATE_TIME");
            final int _cursorIndexOfVerifyDoneTimeStamp = CursorUtil.getColumnIndexOrThrow(_cursor, "VERIFY_DONE_TIME_STAMP");
            final int _cursorIndexOfExpireCheckTimeStamp = CursorUtil.getColumnIndexOrThrow(_cursor, "EXPIRE_CHECK_TIME_STAMP");
            final int _cursorIndexOfExpire = CursorUtil.getColumnIndexOrThrow(_cursor, "EXPIRE");
            final int _cursorIndexOfExpireTimeZoneId = CursorUtil.getColumnIndexOrThrow(_cursor, "EXPIRE_TIME_ZONE_ID");
            final int _cursorIndexOfExpired = CursorUtil.getColumnIndexOrThrow(_cursor, "EXPIRED");
            final int _cursorIndexOfActivationId = CursorUtil.getColumnIndexOrThrow(_cursor, "ACTIVATION_ID");
            final int _cursorIndexOfCardMode = CursorUtil.getColumnIndexOrThrow(_cursor, "CARD_MODE");
            final int _cursorIndexOfCardModesEnabled = CursorUtil.getColumnIndexOrThrow(_cursor, "CARD_MODES_ENABLED");
            final Activation _result;
            // moveToFirst returns false for an empty result, which leads to the null branch below
            // instead of reading from a cursor that has no rows.
            if(_cursor.moveToFirst()) {
                final Long _tmpId;
                if (_cursor.isNull(_cursorIndexOfId)) {
                    _tmpId = null;
                } else {
                    _tmpId = _cursor.getLong(_cursorIndexOfId);
                }
                final String _tmpGroupId;
                if (_cursor.isNull(_cursorIndexOfGroupId)) {
                    _tmpGroupId = null;
                } else {
                    _tmpGroupId = _cursor.getString(_cursorIndexOfGroupId);
                }
                final boolean _tmpEnabled;
                final int _tmp;
                // Booleans are decoded with != 0, matching how the adapters store them as 1 or 0.
                _tmp = _cursor.getInt(_cursorIndexOfEnabled);
                _tmpEnabled = _tmp != 0;
                final long _tmpCreationTimeStamp;
                _tmpCreationTimeStamp = _cursor.getLong(_cursorIndexOfCreationTimeStamp);
                final String _tmpGroupName;
                if (_cursor.isNull(_cursorIndexOfGroupName)) {
                    _tmpGroupName = null;
                } else {
                    _tmpGroupName = _cursor.getString(_cursorIndexOfGroupName);
                }
                final int _tmpKeyId;
                _tmpKeyId = _cursor.getInt(_cursorIndexOfKeyId);
                final byte[] _tmpUserId;
                if (_cursor.isNull(_cursorIndexOfUserId)) {
                    _tmpUserId = null;
                } else {
                    _tmpUserId = _cursor.getBlob(_cursorIndexOfUserId);
                }
                final int _tmpDefTapArea;
                _tmpDefTapArea = _cursor.getInt(_cursorIndexOfDefTapArea);
                final int _tmpDefNotificationArea;
                _tmpDefNotificationArea = _cursor.getInt(_cursorIndexOfDefNotificationArea);
                final String _tmpAdminEmail;
                if (_cursor.isNull(_cursorIndexOfAdminEmail)) {
                    _tmpAdminEmail = null;
                } else {
                    _tmpAdminEmail = _cursor.getString(_cursorIndexOfAdminEmail);
                }
                final String _tmpAdminPhone;
                if (_cursor.isNull(_cursorIndexOfAdminPhone)) {
                    _tmpAdminPhone = null;
                } else {
                    _tmpAdminPhone = _cursor.getString(_cursorIndexOfAdminPhone);
                }
                final String _tmpHelpText;
                if (_cursor.isNull(_cursorIndexOfHelpText)) {
                    _tmpHelpText = null;
                } else {
                    _tmpHelpText = _cursor.getString(_cursorIndexOfHelpText);
                }
                final String _tmpHelpTextInt;
                if (_cursor.isNull(_cursorIndexOfHelpTextInt)) {
                    _tmpHelpTextInt = null;
                } else {
                    _tmpHelpTextInt = _cursor.getString(_cursorIndexOfHelpTextInt);
                }
                final boolean _tmpUpdatedByLastImport;
                final int _tmp_1;
                _tmp_1 = _cursor.getInt(_cursorIndexOfUpdatedByLastImport);
                _tmpUpdatedByLastImport = _tmp_1 != 0;
                final long _tmpImportTimeStamp;
                _tmpImportTimeStamp = _cursor.getLong(_cursorIndexOfImportTimeStamp);
                final byte[] _tmpKeyData;
                if (_cursor.isNull(_cursorIndexOfKeyData)) {
                    _tmpKeyData = null;
                } else {
                    _tmpKeyData = _cursor.getBlob(_cursorIndexOfKeyData);
                }
                final byte[] _tmpKeyVersion;
                if (_cursor.isNull(_cursorIndexOfKeyVersion)) {
                    _tmpKeyVersion = null;
                } else {
                    _tmpKeyVersion = _cursor.getBlob(_cursorIndexOfKeyVersion);
                }
                final byte[] _tmpAesKeyData;
                if (_cursor.isNull(_cursorIndexOfAesKeyData)) {
                    _tmpAesKeyData = null;
                } else {
                    _tmpAesKeyData = _cursor.getBlob(_cursorIndexOfAesKeyData);
                }
                final byte[] _tmpAesBleKeyData;
                if (_cursor.isNull(_cursorIndexOfAesBleKeyData)) {
                    _tmpAesBleKeyData = null;
                } else {
                    _tmpAesBleKeyData = _cursor.getBlob(_cursorIndexOfAesBleKeyData);
                }
                final byte[] _tmpAesNfcKeyData;
                if (_cursor.isNull(_cursorIndexOfAesNfcKeyData)) {
                    _tmpAesNfcKeyData = null;
                } else {
                    _tmpAesNfcKeyData = _cursor.getBlob(_cursorIndexOfAesNfcKeyData);
                }
                final String _tmpExchangeVersion;
                if (_cursor.isNull(_cursorIndexOfExchangeVersion)) {
                    _tmpExchangeVersion = null;
                } else {
                    _tmpExchangeVersion = _cursor.getString(_cursorIndexOfExchangeVersion);
                }
                final long _tmpKeyDataGenerateDateTime;
                _tmpKeyDataGenerateDateTime = _cursor.getLong(_cursorIndexOfKeyDataGenerateDateTime);
                final long _tmpVerifyDoneTimeStamp;
                _tmpVerifyDoneTimeStamp = _cursor.getLong(_cursorIndexOfVerifyDoneTimeStamp);
                final long _tmpExpireCheckTimeStamp;
                _tmpExpireCheckTimeStamp = _cursor.getLong(_cursorIndexOfExpireCheckTimeStamp);
                final int _tmpExpire;
                _tmpExpire = _cursor.getInt(_cursorIndexOfExpire);
                final String _tmpExpireTimeZoneId;
                if (_cursor.isNull(_cursorIndexOfExpireTimeZoneId)) {
                    _tmpExpireTimeZoneId = null;
                } else {
                    _tmpExpireTimeZoneId = _cursor.getString(_cursorIndexOfExpireTimeZoneId);
                }
                final boolean _tmpExpired;
                final int _tmp_2;
                _tmp_2 = _cursor.getInt(_cursorIndexOfExpired);
                _tmpExpired = _tmp_2 != 0;
                final String _tmpActivationId;
                if (_cursor.isNull(_cursorIndexOfActivationId)) {
                    _tmpActivationId = null;
                } else {
                    _tmpActivationId = _cursor.getString(_cursorIndexOfActivationId);
                }
                final Integer _tmpCardMode;
                if (_cursor.isNull(_cursorIndexOfCardMode)) {
                    _tmpCardMode = null;
                } else {
                    _tmpCardMode = _cursor.getInt(_cursorIndexOfCardMode);
                }
                final CardMode _tmpCardMode_1;
                // The same converter call as in listAll, so a row read here or there yields the
                // same CardMode.
                _tmpCardMode_1 = cardModeConverter.integerToCardMode(_tmpCardMode);
                final int _tmpCardModesEnabled;
                _tmpCardModesEnabled = _cursor.getInt(_cursorIndexOfCardModesEnabled);
                // Built with the same argument order as in listAll; the two must change together
                // with the Activation constructor.
                _result = new Activation(_tmpId,_tmpGroupId,_tmpEnabled,_tmpCreationTimeStamp,_tmpGroupName,_tmpKeyId,_tmpUserId,_tmpDefTapArea,_tmpDefNotificationArea,_tmpAdminEmail,_tmpAdminPhone,_tmpHelpText,_tmpHelpTextInt,_tmpUpdatedByLastImport,_tmpImportTimeStamp,_tmpKeyData,_tmpKeyVersion,_tmpAesKeyData,_tmpAesBleKeyData,_tmpAesNfcKeyData,_tmpExchangeVersion,_tmpKeyDataGenerateDateTime,_tmpVerifyDoneTimeStamp,_tmpExpireCheckTimeStamp,_tmpExpire,_tmpExpireTimeZoneId,_tmpExpired,_tmpActivationId,_tmpCardMode_1,_tmpCardModesEnabled);
            } else {
                // Null is the "not found" signal, so callers must check for it before using the
                // result.
                _result = null;
            }
            return _result;
        } finally {
            // Cleanup runs whether a row was found, not found, or reading failed.
            _cursor.close();
            _statement.release();
        }
    }

    /**
     * Returns only rows whose import flag is 1, newest import first. Example: flagged rows with
     * IMPORT_TIME_STAMP 100, 300 and 200 come back in the order 300, 200, 100. Right after clear()
     * this list is empty.
     */
    @Override
    public List getAll() {
        // The filter tests for exactly 1, which is what the adapters write for true. Rows with
        // equal IMPORT_TIME_STAMP values come back in an order the database chooses.
        final String _sql = "Select * from Groups Where UPDATED_BY_LAST_IMPORT = 1  ORDER BY IMPORT_TIME_STAMP DESC";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
        // Checked before the query opens a cursor, as in the other list methods.
        database.assertNotSuspendingTransaction();
        final Cursor _cursor = DBUtil.query(database, _statement, false, null);
        try {
            // Column positions are resolved once by name before any row is read.
            final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "_id");
            final int _cursorIndexOfGroupId = CursorUtil.getColumnIndexOrThrow(_cursor, "GROUP_ID");
            final int _cursorIndexOfEnabled = CursorUtil.getColumnIndexOrThrow(_cursor, "ENABLED");
            final int _cursorIndexOfCreationTimeStamp = CursorUtil.getColumnIndexOrThrow(_cursor, "CREATION_TIME_STAMP");
            final int _cursorIndexOfGroupName = CursorUtil.getColumnIndexOrThrow(_cursor, "GROUP_NAME");
            final int _cursorIndexOfKeyId = CursorUtil.getColumnIndexOrThrow(_cursor, "KEY_ID");
            final int _cursorIndexOfUserId = CursorUtil.getColumnIndexOrThrow(_cursor, "USER_ID");
            final int _cursorIndexOfDefTapArea = CursorUtil.getColumnIndexOrThrow(_cursor, "DEF_TAP_AREA");
            final int _cursorIndexOfDefNotificationArea = CursorUtil.getColumnIndexOrThrow(_cursor, "DEF_NOTIFICATION_AREA");
            final int _cursorIndexOfAdminEmail = CursorUtil.getColumnIndexOrThrow(_cursor, "ADMIN_EMAIL");
            final int _cursorIndexOfAdminPhone = CursorUtil.getColumnIndexOrThrow(_cursor, "ADMIN_PHONE");
            final int _cursorIndexOfHelpText = CursorUtil.getColumnIndexOrThrow(_cursor, "HELP_TEXT");
            final int _cursorIndexOfHelpTextInt = CursorUtil.getColumnIndexOrThrow(_cursor, "HELP_TEXT_INT");
            final int _cursorIndexOfUpdatedByLastImport = CursorUtil.getColumnIndexOrThrow(_cursor, "UPDATED_BY_LAST_IMPORT");
            final int _cursorIndexOfImportTimeStamp = CursorUtil.getColumnIndexOrThrow(_cursor, "IMPORT_TIME_STAMP");
            final int _cursorIndexOfKeyData = CursorUtil.getColumnIndexOrThrow(_cursor, "KEY_DATA");
            final int _cursorIndexOfKeyVersion = CursorUtil.getColumnIndexOrThrow(_cursor, "KEY_VERSION");
            final int _cursorIndexOfAesKeyData = CursorUtil.getColumnIndexOrThrow(_cursor, "AES_KEY_DATA");
            final int _cursorIndexOfAesBleKeyData = CursorUtil.getColumnIndexOrThrow(_cursor, "AES_BLE_KEY_DATA");
            final int _cursorIndexOfAesNfcKeyData = CursorUtil.getColumnIndexOrThrow(_cursor, "AES_NFC_KEY_DATA");
            final int _cursorIndexOfExchangeVersion = CursorUtil.getColumnIndexOrThrow(_cursor, "EXCHANGE_VERSION");
            final int _cursorIndexOfKeyDataGenerateDateTime = CursorUtil.getColumnIndexOrThrow(_cursor, "KEY_DATA_GENERATE_DATE_TIME");
            final int _cursorIndexOfVerifyDoneTimeStamp = CursorUtil.getColumnIndexOrThrow(_cursor, "VERIFY_DONE_TIME_STAMP");
            final int _cursorIndexOfExpireCheckTimeStamp = CursorUtil.getColumnIndexOrThrow(_cursor, "EXPIRE_CHECK_TIME_STAMP");
            final int _cursorIndexOfExpire = CursorUtil.getColumnIndexOrThrow(_cursor, "EXPIRE");
            final int _cursorIndexOfExpireTimeZoneId = CursorUtil.getColumnIndexOrThrow(_cursor, "EXPIRE_TIME_ZONE_ID");
            final int _cursorIndexOfExpired = CursorUtil.getColumnIndexOrThrow(_cursor, "EXPIRED");
            final int _cursorIndexOfActivationId = CursorUtil.getColumnIndexOrThrow(_cursor, "ACTIVATION_ID");
            final int _cursorIndexOfCardMode = CursorUtil.getColumnIndexOrThrow(_cursor, "CARD_MODE");
            final int _cursorIndexOfCardModesEnabled = CursorUtil.getColumnIndexOrThrow(_cursor, "CARD_MODES_ENABLED");
            // The list is pre-sized to the number of flagged rows, not to the table size.
            final List _result = new ArrayList<Activation>(_cursor.getCount());
            // Each pass maps one row with the same rules as listAll. Only the row set and order
            // differ.
            while(_cursor.moveToNext()) {
                final Activation _item;
                final Long _tmpId;
                if (_cursor.isNull(_cursorIndexOfId)) {
                    _tmpId = null;
                } else {
                    _tmpId = _cursor.getLong(_cursorIndexOfId);
                }
                final String _tmpGroupId;
                if (_cursor.isNull(_cursorIndexOfGroupId)) {
                    _tmpGroupId = null;
                } else {
                    _tmpGroupId = _cursor.getString(_cursorIndexOfGroupId);
                }
                final boolean _tmpEnabled;
                final int _tmp;
                _tmp = _cursor.getInt(_cursorIndexOfEnabled);
                _tmpEnabled = _tmp != 0;
                final long _tmpCreationTimeStamp;
                _tmpCreationTimeStamp = _cursor.getLong(_cursorIndexOfCreationTimeStamp);
                final String _tmpGroupName;
                if (_cursor.isNull(_cursorIndexOfGroupName)) {
                    _tmpGroupName = null;
                } else {
                    _tmpGroupName = _cursor.getString(_cursorIndexOfGroupName);
                }
                final int _tmpKeyId;
                _tmpKeyId = _cursor.getInt(_cursorIndexOfKeyId);
                final byte[] _tmpUserId;
                if (_cursor.isNull(_cursorIndexOfUserId)) {
                    _tmpUserId = null;
                } else {
                    _tmpUserId = _cursor.getBlob(_cursorIndexOfUserId);
                }
                final int _tmpDefTapArea;
                _tmpDefTapArea = _cursor.getInt(_cursorIndexOfDefTapArea);
                final int _tmpDefNotificationArea;
                _tmpDefNotificationArea = _cursor.getInt(_cursorIndexOfDefNotificationArea);
                final String _tmpAdminEmail;
                if (_cursor.isNull(_cursorIndexOfAdminEmail)) {
                    _tmpAdminEmail = null;
                } else {
                    _tmpAdminEmail = _cursor.getString(_cursorIndexOfAdminEmail);
                }
                final String _tmpAdminPhone;
                if (_cursor.isNull(_cursorIndexOfAdminPhone)) {
                    _tmpAdminPhone = null;
                } else {
                    _tmpAdminPhone = _cursor.getString(_cursorIndexOfAdminPhone);
                }
                final String _tmpHelpText;
                if (_cursor.isNull(_cursorIndexOfHelpText)) {
                    _tmpHelpText = null;
                } else {
                    _tmpHelpText = _cursor.getString(_cursorIndexOfHelpText);
                }
                final String _tmpHelpTextInt;
                if (_cursor.isNull(_cursorIndexOfHelpTextInt)) {
                    _tmpHelpTextInt = null;
                } else {
                    _tmpHelpTextInt = _cursor.getString(_cursorIndexOfHelpTextInt);
                }
                final boolean _tmpUpdatedByLastImport;
                final int _tmp_1;
                // Every row here passed the filter, so this decoded flag is always true in the
                // returned objects.
                _tmp_1 = _cursor.getInt(_cursorIndexOfUpdatedByLastImport);
                _tmpUpdatedByLastImport = _tmp_1 != 0;
                final long _tmpImportTimeStamp;
                // The value read here is the same one the ORDER BY sorted on, so the list's time
                // stamps are non-increasing from first to last.
                _tmpImportTimeStamp = _cursor.getLong(_cursorIndexOfImportTimeStamp);
                final byte[] _tmpKeyData;
                if (_cursor.isNull(_cursorIndexOfKeyData)) {
                    _tmpKeyData = null;
                } else {
                    _tmpKeyData = _cursor.getBlob(_cursorIndexOfKeyData);
                }
                final byte[] _tmpKeyVersion;
                if (_cursor.isNull(_cursorIndexOfKeyVersion)) {
                    _tmpKeyVersion = null;
                } else {
                    _tmpKeyVersion = _cursor.getBlob(_cursorIndexOfKeyVersion);
                }
                final byte[] _tmpAesKeyData;
                if (_cursor.isNull(_cursorIndexOfAesKeyData)) {
                    _tmpAesKeyData = null;
                } else {
                    _tmpAesKeyData = _cursor.getBlob(_cursorIndexOfAesKeyData);
                }
                final byte[] _tmpAesBleKeyData;
                if (_cursor.isNull(_cursorIndexOfAesBleKeyData)) {
                    _tmpAesBleKeyData = null;
                } else {
                    _tmpAesBleKeyData = _cursor.getBlob(_cursorIndexOfAesBleKeyData);
                }
                final byte[] _tmpAesNfcKeyData;
                if (_cursor.isNull(_cursorIndexOfAesNfcKeyData)) {
                    _tmpAesNfcKeyData = null;
                } else {
                    _tmpAesNfcKeyData = _cursor.getBlob(_cursorIndexOfAesNfcKeyData);
                }
                final String _tmpExchangeVersion;
                if (_cursor.isNull(_cursorIndexOfExchangeVersion)) {
                    _tmpExchangeVersion = null;
                } else {
                    _tmpExchangeVersion = _cursor.getString(_cursorIndexOfExchangeVersion);
                }
                final long _tmpKeyDataGenerateDateTime;
                _tmpKeyDataGenerateDateTime = _cursor.getLong(_cursorIndexOfKeyDataGenerateDateTime);
                final long _tmpVerifyDoneTimeStamp;
                _tmpVerifyDoneTimeStamp = _cursor.getLong(_cursorIndexOfVerifyDoneTimeStamp);
                final long _tmpExpireCheckTimeStamp;
                _tmpExpireCheckTimeStamp = _cursor.getLong(_cursorIndexOfExpireCheckTimeStamp);
                final int _tmpExpire;
                _tmpExpire = _cursor.getInt(_cursorIndexOfExpire);
                final String _tmpExpireTimeZoneId;
                if (_cursor.isNull(_cursorIndexOfExpireTimeZoneId)) {
                    _tmpExpireTimeZoneId = null;
                } else {
                    _tmpExpireTimeZoneId = _cursor.getString(_cursorIndexOfExpireTimeZoneId);
                }
                final boolean _tmpExpired;
                final int _tmp_2;
                _tmp_2 = _cursor.getInt(_cursorIndexOfExpired);
                _tmpExpired = _tmp_2 != 0;
                final String _tmpActivationId;
                if (_cursor.isNull(_cursorIndexOfActivationId)) {
                    _tmpActivationId = null;
                } else {
                    _tmpActivationId = _cursor.getString(_cursorIndexOfActivationId);
                }
                final Integer _tmpCardMode;
                if (_cursor.isNull(_cursorIndexOfCardMode)) {
                    _tmpCardMode = null;
                } else {
                    _tmpCardMode = _cursor.getInt(_cursorIndexOfCardMode);
                }
                final CardMode _tmpCardMode_1;
                // CARD_MODE is converted with the shared converter, the same as in the other
                // readers.
                _tmpCardMode_1 = cardModeConverter.integerToCardMode(_tmpCardMode);
                final int _tmpCardModesEnabled;
                _tmpCardModesEnabled = _cursor.getInt(_cursorIndexOfCardModesEnabled);
                // Same constructor argument order as the other readers and the insert column list.
                _item = new Activation(_tmpId,_tmpGroupId,_tmpEnabled,_tmpCreationTimeStamp,_tmpGroupName,_tmpKeyId,_tmpUserId,_tmpDefTapArea,_tmpDefNotificationArea,_tmpAdminEmail,_tmpAdminPhone,_tmpHelpText,_tmpHelpTextInt,_tmpUpdatedByLastImport,_tmpImportTimeStamp,_tmpKeyData,_tmpKeyVersion,_tmpAesKeyData,_tmpAesBleKeyData,_tmpAesNfcKeyData,_tmpExchangeVersion,_tmpKeyDataGenerateDateTime,_tmpVerifyDoneTimeStamp,_tmpExpireCheckTimeStamp,_tmpExpire,_tmpExpireTimeZoneId,_tmpExpired,_tmpActivationId,_tmpCardMode_1,_tmpCardModesEnabled);
                _result.add(_item);
            }
            return _result;
        } finally {
            // The cursor and query object are released in finally, even if mapping a row throws.
            _cursor.close();
            _statement.release();
        }
    }

    /**
     * Clears the import flag on every row in one statement without deleting rows. Afterwards
     * getAll returns an empty list until rows are written again with the flag set.
     */
    @Override
    public void clear() {
        database.assertNotSuspendingTransaction();
        // The shared statement is acquired before the transaction begins. It is then released in
        // finally after the transaction ends, so another caller can reuse it.
        final SupportSQLiteStatement _stmt = clearImportStatement.acquire();
        // Wrapping the single UPDATE in a transaction makes the reset all-or-nothing: if it
        // throws, no row keeps a partial change.
        database.beginTransaction();
        try {
            // executeUpdateDelete returns how many rows were changed, but that count is not passed
            // on to the caller.
            _stmt.executeUpdateDelete();
            database.setTransactionSuccessful();
        } finally {
            // endTransaction commits only if setTransactionSuccessful ran; otherwise the reset is
            // rolled back.
            database.endTransaction();
            // Releasing after endTransaction hands the statement back for the next clear() call,
            // including when the update threw.
            clearImportStatement.release(_stmt);
        }
    }

    /**
     * Returns full Activation objects for rows whose USER_ID is present, in the order the database
     * returns them. Rows with a NULL USER_ID are left out, and an empty result gives an empty
     * list.
     */
    @Override
    public List listSummaries() {
        // Same filter as queryActive. This method maps the rows into objects and closes the cursor
        // itself instead of handing it to the caller.
        final String _sql = "Select * from Groups Where USER_ID IS NOT NULL";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
        // The same suspending-transaction check as the other reader methods, done before the query
        // runs.
        database.assertNotSuspendingTransaction();
        final Cursor _cursor = DBUtil.query(database, _statement, false, null);
        try {
            // Columns are again located by name, so the mapping below does not depend on the
            // table's column order.
            final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "_id");
            final int _cursorIndexOfGroupId = CursorUtil.getColumnIndexOrThrow(_cursor, "GROUP_ID");
            final int _cursorIndexOfEnabled = CursorUtil.getColumnIndexOrThrow(_cursor, "ENABLED");
            final int _cursorIndexOfCreationTimeStamp = CursorUtil.getColumnIndexOrThrow(_cursor, "CREATION_TIME_STAMP");
            final int _cursorIndexOfGroupName = CursorUtil.getColumnIndexOrThrow(_cursor, "GROUP_NAME");
            final int _cursorIndexOfKeyId = CursorUtil.getColumnIndexOrThrow(_cursor, "KEY_ID");
            final int _cursorIndexOfUserId = CursorUtil.getColumnIndexOrThrow(_cursor, "USER_ID");
            final int _cursorIndexOfDefTapArea = CursorUtil.getColumnIndexOrThrow(_cursor, "DEF_TAP_AREA");
            final int _cursorIndexOfDefNotificationArea = CursorUtil.getColumnIndexOrThrow(_cursor, "DEF_NOTIFICATION_AREA");
            final int _cursorIndexOfAdminEmail = CursorUtil.getColumnIndexOrThrow(_cursor, "ADMIN_EMAIL");
            final int _cursorIndexOfAdminPhone = CursorUtil.getColumnIndexOrThrow(_cursor, "ADMIN_PHONE");
            final int _cursorIndexOfHelpText = CursorUtil.getColumnIndexOrThrow(_cursor, "HELP_TEXT");
            final int _cursorIndexOfHelpTextInt = CursorUtil.getColumnIndexOrThrow(_cursor, "HELP_TEXT_INT");
            final int _cursorIndexOfUpdatedByLastImport = CursorUtil.getColumnIndexOrThrow(_cursor, "UPDATED_BY_LAST_IMPORT");
            final int _cursorIndexOfImportTimeStamp = CursorUtil.getColumnIndexOrThrow(_cursor, "IMPORT_TIME_STAMP");
            final int _cursorIndexOfKeyData = CursorUtil.getColumnIndexOrThrow(_cursor, "KEY_DATA");
            final int _cursorIndexOfKeyVersion = CursorUtil.getColumnIndexOrThrow(_cursor, "KEY_VERSION");
            final int _cursorIndexOfAesKeyData = CursorUtil.getColumnIndexOrThrow(_cursor, "AES_KEY_DATA");
            final int _cursorIndexOfAesBleKeyData = CursorUtil.getColumnIndexOrThrow(_cursor, "AES_BLE_KEY_DATA");
            final int _cursorIndexOfAesNfcKeyData = CursorUtil.getColumnIndexOrThrow(_cursor, "AES_NFC_KEY_DATA");
            final int _cursorIndexOfExchangeVersion = CursorUtil.getColumnIndexOrThrow(_cursor, "EXCHANGE_VERSION");
            final int _cursorIndexOfKeyDataGenerateDateTime = CursorUtil.getColumnIndexOrThrow(_cursor, "KEY_DATA_GENERATE_DATE_TIME");
            final int _cursorIndexOfVerifyDoneTimeStamp = CursorUtil.getColumnIndexOrThrow(_cursor, "VERIFY_DONE_TIME_STAMP");
            final int _cursorIndexOfExpireCheckTimeStamp = CursorUtil.getColumnIndexOrThrow(_cursor, "EXPIRE_CHECK_TIME_STAMP");
            final int _cursorIndexOfExpire = CursorUtil.getColumnIndexOrThrow(_cursor, "EXPIRE");
            final int _cursorIndexOfExpireTimeZoneId = CursorUtil.getColumnIndexOrThrow(_cursor, "EXPIRE_TIME_ZONE_ID");
            final int _cursorIndexOfExpired = CursorUtil.getColumnIndexOrThrow(_cursor, "EXPIRED");
            final int _cursorIndexOfActivationId = CursorUtil.getColumnIndexOrThrow(_cursor, "ACTIVATION_ID");
            final int _cursorIndexOfCardMode = CursorUtil.getColumnIndexOrThrow(_cursor, "CARD_MODE");
            final int _cursorIndexOfCardModesEnabled = CursorUtil.getColumnIndexOrThrow(_cursor, "CARD_MODES_ENABLED");
            // The list is pre-sized to the count of rows that passed the USER_ID filter.
            final List _result = new ArrayList<Activation>(_cursor.getCount());
            while(_cursor.moveToNext()) {
                final Activation _item;
                final Long _tmpId;
                if (_cursor.isNull(_cursorIndexOfId)) {
                    _tmpId = null;
                } else {
                    _tmpId = _cursor.getLong(_cursorIndexOfId);
                }
                final String _tmpGroupId;
                if (_cursor.isNull(_cursorIndexOfGroupId)) {
                    _tmpGroupId = null;
                } else {
                    _tmpGroupId = _cursor.getString(_cursorIndexOfGroupId);
                }
                final boolean _tmpEnabled;
                final int _tmp;
                _tmp = _cursor.getInt(_cursorIndexOfEnabled);
                _tmpEnabled = _tmp != 0;
                final long _tmpCreationTimeStamp;
                _tmpCreationTimeStamp = _cursor.getLong(_cursorIndexOfCreationTimeStamp);
                final String _tmpGroupName;
                if (_cursor.isNull(_cursorIndexOfGroupName)) {
                    _tmpGroupName = null;
                } else {
                    _tmpGroupName = _cursor.getString(_cursorIndexOfGroupName);
                }
                final int _tmpKeyId;
                _tmpKeyId = _cursor.getInt(_cursorIndexOfKeyId);
                // Because of the WHERE clause, the isNull branch here does not run for returned
                // rows, and every object gets a non-null userId.
                final byte[] _tmpUserId;
                if (_cursor.isNull(_cursorIndexOfUserId)) {
                    _tmpUserId = null;
                } else {
                    _tmpUserId = _cursor.getBlob(_cursorIndexOfUserId);
                }
                final int _tmpDefTapArea;
                _tmpDefTapArea = _cursor.getInt(_cursorIndexOfDefTapArea);
                final int _tmpDefNotificationArea;
                _tmpDefNotificationArea = _cursor.getInt(_cursorIndexOfDefNotificationArea);
                final String _tmpAdminEmail;
                if (_cursor.isNull(_cursorIndexOfAdminEmail)) {
                    _tmpAdminEmail = null;
                } else {
                    _tmpAdminEmail = _cursor.getString(_cursorIndexOfAdminEmail);
                }
                final String _tmpAdminPhone;
                if (_cursor.isNull(_cursorIndexOfAdminPhone)) {
                    _tmpAdminPhone = null;
                } else {
                    _tmpAdminPhone = _cursor.getString(_cursorIndexOfAdminPhone);
                }
                final String _tmpHelpText;
                if (_cursor.isNull(_cursorIndexOfHelpText)) {
                    _tmpHelpText = null;
                } else {
                    _tmpHelpText = _cursor.getString(_cursorIndexOfHelpText);
                }
                final String _tmpHelpTextInt;
                if (_cursor.isNull(_cursorIndexOfHelpTextInt)) {
                    _tmpHelpTextInt = null;
                } else {
                    _tmpHelpTextInt = _cursor.getString(_cursorIndexOfHelpTextInt);
                }
                final boolean _tmpUpdatedByLastImport;
                final int _tmp_1;
                // The import flag is decoded the same way as elsewhere; this method does not
                // filter on it, so both flagged and cleared rows appear.
                _tmp_1 = _cursor.getInt(_cursorIndexOfUpdatedByLastImport);
                _tmpUpdatedByLastImport = _tmp_1 != 0;
                final long _tmpImportTimeStamp;
                _tmpImportTimeStamp = _cursor.getLong(_cursorIndexOfImportTimeStamp);
                final byte[] _tmpKeyData;
                if (_cursor.isNull(_cursorIndexOfKeyData)) {
                    _tmpKeyData = null;
                } else {
                    _tmpKeyData = _cursor.getBlob(_cursorIndexOfKeyData);
                }
                final byte[] _tmpKeyVersion;
                if (_cursor.isNull(_cursorIndexOfKeyVersion)) {
                    _tmpKeyVersion = null;
                } else {
                    _tmpKeyVersion = _cursor.getBlob(_cursorIndexOfKeyVersion);
                }
                final byte[] _tmpAesKeyData;
                if (_cursor.isNull(_cursorIndexOfAesKeyData)) {
                    _tmpAesKeyData = null;
                } else {
                    _tmpAesKeyData = _cursor.getBlob(_cursorIndexOfAesKeyData);
                }
                final byte[] _tmpAesBleKeyData;
                if (_cursor.isNull(_cursorIndexOfAesBleKeyData)) {
                    _tmpAesBleKeyData = null;
                } else {
                    _tmpAesBleKeyData = _cursor.getBlob(_cursorIndexOfAesBleKeyData);
                }
                final byte[] _tmpAesNfcKeyData;
                if (_cursor.isNull(_cursorIndexOfAesNfcKeyData)) {
                    _tmpAesNfcKeyData = null;
                } else {
                    _tmpAesNfcKeyData = _cursor.getBlob(_cursorIndexOfAesNfcKeyData);
                }
                final String _tmpExchangeVersion;
                if (_cursor.isNull(_cursorIndexOfExchangeVersion)) {
                    _tmpExchangeVersion = null;
                } else {
                    _tmpExchangeVersion = _cursor.getString(_cursorIndexOfExchangeVersion);
                }
                final long _tmpKeyDataGenerateDateTime;
                _tmpKeyDataGenerateDateTime = _cursor.getLong(_cursorIndexOfKeyDataGenerateDateTime);
                final long _tmpVerifyDoneTimeStamp;
                _tmpVerifyDoneTimeStamp = _cursor.getLong(_cursorIndexOfVerifyDoneTimeStamp);
                final long _tmpExpireCheckTimeStamp;
                _tmpExpireCheckTimeStamp = _cursor.getLong(_cursorIndexOfExpireCheckTimeStamp);
                final int _tmpExpire;
                _tmpExpire = _cursor.getInt(_cursorIndexOfExpire);
                final String _tmpExpireTimeZoneId;
                if (_cursor.isNull(_cursorIndexOfExpireTimeZoneId)) {
                    _tmpExpireTimeZoneId = null;
                } else {
                    _tmpExpireTimeZoneId = _cursor.getString(_cursorIndexOfExpireTimeZoneId);
                }
                final boolean _tmpExpired;
                final int _tmp_2;
                _tmp_2 = _cursor.getInt(_cursorIndexOfExpired);
                _tmpExpired = _tmp_2 != 0;
                final String _tmpActivationId;
                if (_cursor.isNull(_cursorIndexOfActivationId)) {
                    _tmpActivationId = null;
                } else {
                    _tmpActivationId = _cursor.getString(_cursorIndexOfActivationId);
                }
                final Integer _tmpCardMode;
                if (_cursor.isNull(_cursorIndexOfCardMode)) {
                    _tmpCardMode = null;
                } else {
                    _tmpCardMode = _cursor.getInt(_cursorIndexOfCardMode);
                }
                final CardMode _tmpCardMode_1;
                // The converter is applied the same way as in the other readers, so CardMode
                // values match across all read paths.
                _tmpCardMode_1 = cardModeConverter.integerToCardMode(_tmpCardMode);
                final int _tmpCardModesEnabled;
                _tmpCardModesEnabled = _cursor.getInt(_cursorIndexOfCardModesEnabled);
                // The arguments follow the same constructor order as every other reader; any
                // change to the Activation constructor must be made in all four mapping loops.
                _item = new Activation(_tmpId,_tmpGroupId,_tmpEnabled,_tmpCreationTimeStamp,_tmpGroupName,_tmpKeyId,_tmpUserId,_tmpDefTapArea,_tmpDefNotificationArea,_tmpAdminEmail,_tmpAdminPhone,_tmpHelpText,_tmpHelpTextInt,_tmpUpdatedByLastImport,_tmpImportTimeStamp,_tmpKeyData,_tmpKeyVersion,_tmpAesKeyData,_tmpAesBleKeyData,_tmpAesNfcKeyData,_tmpExchangeVersion,_tmpKeyDataGenerateDateTime,_tmpVerifyDoneTimeStamp,_tmpExpireCheckTimeStamp,_tmpExpire,_tmpExpireTimeZoneId,_tmpExpired,_tmpActivationId,_tmpCardMode_1,_tmpCardModesEnabled);
                _result.add(_item);
            }
            return _result;
        } finally {
            // The cursor is closed and the query released in finally, so a failure while mapping a
            // row does not leave database resources open.
            _cursor.close();
            _statement.release();
        }
    }
}
