/*
 * Owns one shared Room database instance encrypted through SQLCipher, keyed by a caller-supplied
 * PIN or a default PIN from resources. openDatabase builds the instance once and forces it open to
 * detect a wrong key. It tracks the outcome in state and in a persisted attempt counter, and on
 * creation builds tables from the XML schema assets under "schema". createOrUpgradeSchema parses
 * each schema file, creates missing tables, applies its update rules and inserts its rows, and
 * Migration16To17 reuses it. changePin checks the old PIN with a read-only open before rekeying,
 * and terminate clears the instance so the next openDatabase rebuilds it.
 */
package com.zenravel.libesmartvirtualcard.controller.database

import android.content.ContentValues
import android.content.Context
import android.content.res.AssetManager
import android.database.sqlite.SQLiteException
import androidx.room.Room
import androidx.room.RoomDatabase
import androidx.sqlite.db.SupportSQLiteDatabase
import app.codec.SchemaParser
import app.codec.Table
import app.dao.ActivationDao
import app.dao.CardProfileDao
import app.dao.GroupActivationDao
import app.dao.ReaderDao
import com.zenravel.libesmartvirtualcard.external.LibEsmartVirtualCard
import dbxml.ColumnsTag
import dbxml.InsertRowsRule
import dbxml.RecreateTag
import dbxml.SqlTag
import db.migrations.Migration16To17
import net.sqlcipher.database.SQLiteDatabase
import net.sqlcipher.database.SupportFactory
import java.util.Calendar
import java.util.Locale
import javax.xml.parsers.SAXParserFactory

abstract class RoomDB : RoomDatabase() {
    abstract val cardProfileDao: CardProfileDao
    abstract val groupActivationDao: GroupActivationDao
    abstract val activationDao: ActivationDao
    abstract val readerDao : ReaderDao

    /**
     * Outcome of openDatabase: UNINITIALIZED before any attempt, DEFAULT_PIN_ERROR when the
     * resource PIN failed, PIN_ERROR when a caller PIN failed, PIN_OK once Room's create or open
     * callback has run.
     */
    enum class DbState {
        UNINITIALIZED,
        DEFAULT_PIN_ERROR,
        PIN_ERROR,
        PIN_OK
    }

    companion object RoomDbCompanion {
        private var instance: RoomDB? = null

        /**
         * Throws if read before openDatabase has built the instance or after terminate has cleared
         * it.
         */
        val database: RoomDB
            get() = instance!!

        /**
         * Returns false without rekeying when the file cannot be opened read-only with oldPin,
         * which is how a wrong old PIN is detected; the probe handle is closed before Room opens
         * the file again.
         */
        fun changePin(oldPin: ByteArray, newPin: ByteArray): Boolean
        {
            openCipherDatabase(oldPin)?.run {
                close()
                return rekeyDatabase(oldPin, newPin)
            }

            return false
        }

        fun rekeyDatabase(oldPin: ByteArray, newPin: ByteArray): Boolean {
            var ret = false
            val factory = SupportFactory(oldPin)

            val db = Room.databaseBuilder(LibEsmartVirtualCard.getCurrentRuntimeContext(), RoomDB::class.java, "LibEsmartVirtualCardRoom.db")
                .openHelperFactory(factory)
                .build()

            // Quotes in the PIN are doubled so the SQL string literal stays intact
            val statement = String.format("PRAGMA rekey = '%s';", String(newPin).replace("'", "''"))

            val cursor = db.query(statement, arrayOf())
            cursor.use { c->
                if (c.count > 0) {
                    ret = true
                }
            }
            db.close()

            return ret
        }

        /**
         * Set by openDatabase and markPinOk and read by callers after openDatabase returns.
         */
        var state = DbState.UNINITIALIZED

        /**
         * Returns null, after printing the stack trace, when the open fails, for example on a
         * wrong key; a null PIN is passed as a null password.
         */
        private fun openCipherDatabase(oldPin: ByteArray?) : SQLiteDatabase? {
            var ret: SQLiteDatabase? = null

            try {
                val dbPath = LibEsmartVirtualCard.getCurrentRuntimeContext().getDatabasePath("LibEsmartVirtualCardRoom.db").path
                ret = SQLiteDatabase.openDatabase(
                    dbPath,
                    if (oldPin != null) String(oldPin) else null,
                    null,
                    SQLiteDatabase.OPEN_READONLY
                )
            } catch (e: Exception) {
                e.printStackTrace()
            }

            return ret
        }

        fun queryFirstString(
            db: net.sqlcipher.database.SQLiteDatabase,
            query: String
        ): String {
            val cursor = db.query(query)
            return cursor.use { c->
                if (c.moveToFirst()) {
                    c.getString(0)
                } else {
                    ""
                }
            }
        }

        /**
         * Returns null when the folder lists nothing, and may return an empty list when no name
         * matches.
         */
        private fun listSchemaFiles(assets: AssetManager): ArrayList<String>? {
            val list = assets.list("schema")

            if(list.isNullOrEmpty()) {
                return null
            }

            return ArrayList<String>().apply {
                for (file in list) {
                    // Searching from length - 4 finds ".xml" only at the very end, e.g. "card.xml"
                    // (length 8) is searched from index 4; a bare ".xml" is skipped by the length
                    // check.
                    if(file.length > 4 && file.indexOf(".xml", file.length - 4) != -1) {
                        this.add(file)
                    }
                }
            }
        }

        /**
         * Returns 0 so a caller can reset the attempt counter and mark success in one assignment.
         */
        private fun markPinOk(): Int {
            state = DbState.PIN_OK

            return 0
        }

        /**
         * Builds the instance only on the first call, so mContext and pinPurpose matter only then;
         * later calls just reopen the existing instance until terminate. It returns the instance
         * even when opening failed, so callers must check state.
         */
        fun openDatabase(mContext: Context, pinPurpose: String?) : RoomDB {
            val appContext = LibEsmartVirtualCard.getApplicationDelegate().applicationContext
            val prefs = appContext.getSharedPreferences("Pin", 0)

            // Failed PIN attempts persisted in the "Pin" preferences; incremented on a caller-PIN
            // failure, reset to 0 by the create and open callbacks, and written back in the
            // finally block.
            var pinCount = prefs.getInt("Count", 0)
            var defaultPin = false

            if(instance == null) {
                // Stays false on later calls, so a failure after the first call is counted as
                // PIN_ERROR.
                defaultPin = (pinPurpose == null)
                val pinStr = pinPurpose ?: LibEsmartVirtualCard.getApplicationDelegate().applicationContext.getString(
                    com.zenravel.libesmartvirtualcard.R.string.DBPIN
                )
                val factory = SupportFactory(pinStr.toByteArray(),
                    PinKeyHook(mContext)
                )

                // Resets the PIN attempt counter once the database is created or opened
                val callback = object : Callback()
                {
                    override fun onCreate(db: SupportSQLiteDatabase) {
                        pinCount = markPinOk()
                        // Asks for one version above the file's current one, so needUpgrade
                        // returns true and every schema asset is applied.
                        createOrUpgradeSchema(db.version + 1, db)
                    }

                    override fun onDestructiveMigration(db: SupportSQLiteDatabase) {
                        super.onDestructiveMigration(db)
                    }

                    override fun onOpen(db: SupportSQLiteDatabase) {
                        pinCount = markPinOk()
                    }
                }

                val builder = Room.databaseBuilder(mContext, RoomDB::class.java, "LibEsmartVirtualCardRoom.db")
                    .openHelperFactory(factory)
                    .addMigrations(Migration16To17())
                    .addCallback(callback)

                // Check for pre-populated files
                val restoreDb = mContext.getDatabasePath("LibEsmartVirtualCardRoom.db")
                val legacyDb = mContext.getDatabasePath("LibEsmartVirtualCardDAO.db")

                // Seeds the new file from the legacy database only while the new file does not
                // exist yet.
                if(!restoreDb.exists() && legacyDb.exists()) {
                    builder.createFromFile(legacyDb)
                }
                instance = builder.build()
            }

            try {
                // Wake up Database
                instance?.let {
                    // Building Room does not open the file; asking for the writable database
                    // forces the key to be applied, so a wrong PIN surfaces here as
                    // SQLiteException.
                    it.openHelper.writableDatabase
                }
            } catch (e: SQLiteException) {
                // PIN error: Actually Database cannot be opened
                if(defaultPin) {
                    state = DbState.DEFAULT_PIN_ERROR
                } else {
                    // Only caller-supplied PINs count as attempts, and each such failure also
                    // stores its time under "time".
                    state = DbState.PIN_ERROR
                    pinCount++
                    prefs.edit().putLong("time", Calendar.getInstance().timeInMillis).apply()
                }
            } catch (e: Exception) {
                // Other failures leave state unchanged.
                LibEsmartVirtualCard.Log(e)
                e.printStackTrace()
            } finally {
                // Persist the PIN attempt counter
                prefs.edit().putInt("Count", pinCount).apply()
            }

            return database
        }

        /**
         * Runs a table's rules in order: RecreateTag drops the table and stops the remaining
         * rules, ColumnsTag adds and fills columns, SqlTag runs raw SQL, and InsertRowsRule
         * inserts rows, skipping conflicts. Column and insert errors are logged or ignored so a
         * rule already applied does not abort the rest, while SqlTag errors propagate.
         */
        private fun applyUpdateRules(db: SupportSQLiteDatabase, table: Table)
        {
            val statements = table.statements ?: return

            for(statement in statements)
            {
                LibEsmartVirtualCard.Log(String.format(Locale.getDefault(), "Rule: %s", statement.toString()))
                when (statement)
                {
                    is RecreateTag -> {
                        db.execSQL("DROP TABLE " + table.name)

                        if(statement.isRecreate)
                        {
                            throw RuntimeException("Not implemented yet")
                        }

                        break
                    }
                    is ColumnsTag -> {
                        // Each column is added, then set to extra if present, else to options if
                        // present, else left at its default; e.g. a column with no extra and
                        // options "0" gets UPDATE t SET c = 0.
                        for(column in statement.columns.filterIsInstance<ColumnsTag.ColumnDef>())
                        {
                            val expr: String?
                            var query = ""
                            try {
                                // If the column already exists, ALTER throws and the catch logs
                                // it, so the UPDATE is skipped and existing values are kept.
                                query = "ALTER TABLE " + table.name + " ADD COLUMN " + column.name + " " + column.type
                                db.execSQL(query)
                                expr = column.extra

                                query = if(expr.isNullOrEmpty()) {
                                    val fallback = column.options
                                  if(fallback.isNullOrEmpty()) {
                                      // Moves on to the next column without any UPDATE.
                                      continue
                                  } else {
                                      "UPDATE " + table.name + " SET " + column.name + " = " + fallback
                                  }
                                } else  {
                                    "UPDATE " + table.name + " SET " + column.name + " = " + expr
                                }

                                db.execSQL(query)
                            } catch (e: Exception) {
                                LibEsmartVirtualCard.Log("Seems to broken DB Alter Rule or Rule already applied:$query")
                            }
                        }
                    }
                    is SqlTag ->
                    {
                        db.execSQL(statement.sql)
                    }
                    is InsertRowsRule ->
                    {
                        try {
                            db.insert(table.name, SQLiteDatabase.CONFLICT_IGNORE, statement.rowValues)
                        } catch (e: Exception) {
                            // Insert errors are ignored
                        }
                    }
                }
            }
        }

        /**
         * Creates the table only when it is missing and has columns, putting the schema's column
         * text between the parentheses as it stands; errors are printed and swallowed.
         */
        private fun createTable(db: SupportSQLiteDatabase, dbTable: Table)
        {
            try {
                val fields = dbTable.columns
                val table = dbTable.name
                if (!tableExists(db, table) && !fields.isNullOrEmpty()) {
                    val sqlCreateTable = "CREATE TABLE " + dbTable.name + " (" + dbTable.columns
                    db.execSQL("$sqlCreateTable)")
                }
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }

        /**
         * Does nothing when the file's version is already at or above schemaVersion. Otherwise
         * each schema file is parsed, its table created if missing, updated by its rules and
         * filled with rows inserted with conflicts ignored, so rows clashing with an existing key
         * are skipped.
         */
        fun createOrUpgradeSchema(schemaVersion: Int, db: SupportSQLiteDatabase)
        {
            if(db.needUpgrade(schemaVersion)) {
                val context = LibEsmartVirtualCard.getCurrentRuntimeContext()
                val assets = context.applicationContext.assets
                val files = listSchemaFiles(assets)

                if (files != null) {
                    val saxParserFactory = SAXParserFactory.newInstance()
                    val saxParser = saxParserFactory.newSAXParser()
                    // One parser is reused across all files, and parser.table is read right after
                    // each parse.
                    val parser = SchemaParser(0)
                    for (schemaFile in files) {
                        LibEsmartVirtualCard.Log(String.format(Locale.getDefault(),"Table: %s", schemaFile))

                        val stream = assets.open("schema/$schemaFile")
                        stream.use { saxParser.parse(it, parser) }

                        val table = parser.table

                        // Execute create if necessary
                        if(!tableExists(db, schemaFile))
                        {
                            createTable(db, table)
                        }

                        // Apply changes, rules
                        applyUpdateRules(db, table)

                        // Fill the table content
                        table.rows?.let {
                            for (row in it) {
                                // A row that is not ContentValues throws ClassCastException here.
                                val values = row as ContentValues
                                db.insert(table.name, SQLiteDatabase.CONFLICT_IGNORE, values)
                            }
                        }
                    }
                }

            }
        }

        /**
         * True only when sqlite_master lists exactly one table of that name; any query error
         * yields false.
         */
        private fun tableExists(db: SupportSQLiteDatabase, name: String) : Boolean
        {
            var exists = false

            try {
                val cursor = db.query("SELECT name FROM sqlite_master WHERE type = ? AND name = ?;", arrayOf("table", name))

                // Check for existing table
                val count = cursor.count
                cursor.close()

                if (count == 1) {
                    exists = true
                }
            } catch (ignore: Exception) {
            }

            return exists
        }

        /**
         * False when no instance exists.
         */
        val isOpen: Boolean
            get() = instance?.isOpen ?: false

        /**
         * Closes and clears the instance so the next openDatabase builds a new one with whatever
         * PIN it gets; state is left unchanged.
         */
        fun terminate() {
            instance?.run {
                instance?.close()
            }

            instance = null

            LibEsmartVirtualCard.Log("RoomDB terminated")
        }
    }


}
