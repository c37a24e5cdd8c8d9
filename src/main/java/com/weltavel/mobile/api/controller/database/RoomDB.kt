/*
 * Opens and manages one SQLCipher-encrypted Room database, keeps a count of failed PIN attempts
 * and changes the PIN. openDatabase builds the single instance, copying in an earlier database
 * file if one exists, and forces a writable open so that a wrong PIN shows up in pinState. The
 * CipherHook and Room callbacks run during that open and update pinState, the PIN counter and a
 * one-time cipher migration flag. migrate reads XML table schemas from the app assets and creates
 * tables, applies rules and inserts initial rows. changePin opens the file with the old PIN before
 * it rekeys.
 */
package com.weltavel.mobile.api.controller.database

import android.content.Context
import android.content.res.AssetManager
import android.database.sqlite.SQLiteException
import androidx.room.Room
import androidx.room.RoomDatabase
import androidx.sqlite.db.SupportSQLiteDatabase
import com.weltavel.mobile.api.R
import com.weltavel.mobile.api.external.LibWeltavelMobileApi
import dao.CardProfileDao
import dao.ClipBoardDao
import dao.GroupDao
import dao.ReaderDao
import migrations.ROOM_MIGRATION_1__2
import migrations.ROOM_MIGRATION_2__3
import migrations.ROOM_MIGRATION_3__4
import migrations.ROOM_MIGRATION_4__5
import rules.AlterRule
import rules.DropRule
import rules.InsertRule
import rules.SqlRule
import schema.SchemaHandler
import schema.TableSchema
import java.io.File
import java.util.Calendar
import java.util.Locale
import javax.xml.parsers.SAXParserFactory
import net.sqlcipher.database.SQLiteDatabase
import net.sqlcipher.database.SQLiteDatabaseHook
import net.sqlcipher.database.SupportFactory

/**
 * singleton for managing rooms's database
 *
 */
abstract class RoomDB : RoomDatabase() {

    /**
     * Enum defining different pin checking states of the database
     */
    enum class PinState {
        /**
         * Pin state not yet checked
         */
        UNINITIALIZED,
        /**
         * Default pin error
         */
        DEFAULT_PIN_ERROR,
        /**
         * Custom pin error
         */
        PIN_ERROR,
        /**
         * Pin is OK
         */
        PIN_OK
    }



    /**
     * @return DAO instance
     */
    abstract fun getPinDao(): ClipBoardDao

    /**
     * @return DAO instance
     */
    abstract fun getLogDao(): CardProfileDao

    /**
     * @return DAO instance
     */
    abstract fun getLogEntryUseDao(): GroupDao

    /**
     * @return DAO instance
     */
    abstract fun getConfigDao(): ReaderDao

    companion object {
        /** Database instance implementation */
        private var instance: RoomDB? = null
        /**
         * Both names are set by openDatabase.
         */
        private var roomDbName: String? = null
        private var daoDbName: String? = null

        /**
         * Starts as UNINITIALIZED. The Room callbacks set PIN_OK on a successful open. A failed
         * open sets DEFAULT_PIN_ERROR when the built-in PIN was used and PIN_ERROR when a PIN was
         * passed in.
         */
        var pinState = PinState.UNINITIALIZED

        /** access to the opened database
         *
         * @return RoomDB implementation class that reflects structure of instance database
         */
        val database: RoomDB
            get() = instance!!

        /**
         * Opens database.
         *
         * @param context application context that the database serves
         * @param dbName PIN of the database, or null to use the default PIN
         * @return instance of the database
         */
        fun openDatabase(context: Context, dbName: String?): RoomDB {

            // Both names come from the same resource, so a resource value of Foo gives FooRoom.db
            // here and FooDAO.db below. They are used only as earlier files to copy from.
            roomDbName = String.format(
                "%sRoom.db",
                context.getString(R.string.successorDbName)
            )

            daoDbName = String.format(
                "%sDAO.db",
                context.getString(R.string.successorDbName)
            )

            // Stays false when an instance already exists, so any failure on a later call is
            // counted as a PIN_ERROR.
            var createdOk = false

            val pm = LibWeltavelMobileApi.getApplicationDelegate().applicationContext
            // The "Pin" preferences hold the failed-attempt counter under "Count" and the time of
            // the last failure under "time".
            val sp = pm.getSharedPreferences("Pin", Context.MODE_PRIVATE)
            var incPin = sp.getInt("Count", 0)
            if (instance == null) {
                // When dbName is null the PIN comes from the DBPIN string resource.
                val password = dbName ?: LibWeltavelMobileApi.getApplicationDelegate().applicationContext
                    .getString(R.string.DBPIN)
                createdOk = dbName == null

                    val passdata = password.toByteArray()
                    val hook = CipherHook(context)
                    val factory = SupportFactory(passdata, hook)

                    // each open of the database resets the failed PIN counter
                    val schemaCallback = object : RoomDatabase.Callback() {

                        override fun onCreate(
                            db: SupportSQLiteDatabase
                        ) {
                            // Sets pinState to PIN_OK and resets the captured counter to 0. The
                            // finally block below then stores that 0, because Room fires this
                            // callback inside the writableDatabase call.
                            incPin = markPinOk()
                            // Passing one version above the current one makes needUpgrade true, so
                            // migrate builds every schema table. The true flag also inserts each
                            // table's initial data rows.
                            migrate(
                                db.version + 1,
                                db,
                                true
                            )
                        }

                        override fun onOpen(db: SupportSQLiteDatabase) {
                            incPin = markPinOk()
                        }

                        override fun onDestructiveMigration(db: SupportSQLiteDatabase) {
                            super.onDestructiveMigration(db)
                        }
                    }

                    // The file name is fixed, so every instance uses the same file. The four
                    // migrations take the schema step by step from version 1 to version 5.
                    val build: RoomDatabase.Builder<RoomDB> = Room.databaseBuilder(
                        context,
                        RoomDB::class.java,
                        "LibWeltavelMobileApiDAO.db"
                    )
                        .openHelperFactory(factory)
                        .addMigrations(
                            ROOM_MIGRATION_1__2(),
                            ROOM_MIGRATION_2__3(),
                            ROOM_MIGRATION_3__4(),
                            ROOM_MIGRATION_4__5()
                        )
                        .addCallback(schemaCallback)

                    val currentDB = context.getDatabasePath("LibWeltavelMobileApiDAO.db")
                    val newRoomDB = context.getDatabasePath(roomDbName)
                    val oldRoomDB = context.getDatabasePath(daoDbName)

                    // Used only when the Room file is missing. The Room-named file is preferred
                    // over the DAO-named one, and if neither exists Room creates an empty
                    // database.
                    if (!currentDB.exists()) when {
                        newRoomDB.exists() -> build.createFromFile(newRoomDB)
                        oldRoomDB.exists() -> build.createFromFile(oldRoomDB)
                    }

                    LibWeltavelMobileApi.Log("Room: builder prepared")
                    // Building does not open the file yet, so a wrong PIN is not detected until
                    // the writable open below.
                    instance = build.build()
                    LibWeltavelMobileApi.Log("Room: instance obtained")
            }
            // This open runs on every call, even when the instance already existed. That keys the
            // database, runs CipherHook and fires the callbacks.
            try {
                if (instance != null) {
                    instance!!.openHelper?.writableDatabase // fails with SQLiteException on a wrong PIN
                }
                LibWeltavelMobileApi.Log("Room: writable accessible")
            } catch (e: SQLiteException) {
                if (createdOk) {
                    pinState = PinState.DEFAULT_PIN_ERROR
                } else {
                    pinState = PinState.PIN_ERROR
                    // A failed custom PIN adds one to the stored count and records the time. A
                    // failed default PIN changes neither.
                    incPin = incPin + 1
                    sp.edit().putLong("time", Calendar.getInstance().timeInMillis).apply()
                }
            } catch (e: Exception) {
                LibWeltavelMobileApi.Log(e)
                e.printStackTrace()
            } finally {
                // Runs on success and on failure, so the count is written whether it was reset by
                // a callback, increased above, or left as it was.
                sp.edit().putInt("Count", incPin).apply()
            }
            // The instance is returned even after a PIN error, so callers learn the outcome from
            // pinState, not from the return value. If no instance was built, this throws.
            return instance!!
        }

        /**
         * Shared by onCreate and onOpen; the returned 0 becomes the new counter value.
         */
        private fun markPinOk(): Int {
            pinState = PinState.PIN_OK
            return 0
        }

        /**
         * Closes database.
         */
        fun close() {
            instance?.close()
            // Clearing the field makes the next openDatabase build a new instance, and makes
            // database throw until then.
            instance = null
            LibWeltavelMobileApi.Log("RoomDB terminated")
        }

        /**
         * Runs a query and returns the first column of its first row.
         *
         * @param database database to query
         * @param query SQL query
         * @return the value, or an empty string if there is no row
         */
        fun queryFirstString(database: SQLiteDatabase, query: String): String {
            // The use block closes the cursor on both return paths. For a query that returns no
            // rows the result is an empty string.
            database.query(query).use { cr ->
                return if (cr.moveToFirst()) cr.getString(0) else ""
            }
        }

        /**
         * Class for configuring SQLCipher database while it's loading
         */
        private class CipherHook(private val context: Context) : SQLiteDatabaseHook {
            /**
             * Records whether the file held data before the key was applied. postKey uses this to
             * decide whether cipher_migrate is needed.
             */
            private var databaseExisted:Boolean = false

            /**
             * SQLCipher calls preKey before the key is set, when the file can still be checked
             * without decrypting it.
             */
            override fun preKey(database: SQLiteDatabase) {
                val databaseFile = File(database.path)
                databaseExisted = (databaseFile.exists() && databaseFile.length() > 0)
            }

            override fun postKey(database: SQLiteDatabase) {
                // Runs after the key is set. The text before the first dot of the reported version
                // is parsed as the major number.
                val cipherVersion = queryFirstString(database, "PRAGMA cipher_version")
                val cipherVersionMajor = Integer.valueOf(cipherVersion.substring(0, cipherVersion.indexOf('.')))

                if (cipherVersionMajor == 4) {

                    val sharedPrefs = context.getSharedPreferences("DB", Context.MODE_PRIVATE)
                    // Once the "Migrated" flag is true, later opens skip the migration step
                    // completely.
                    val migrated = sharedPrefs.getBoolean("Migrated", false)
                    if (!migrated) {
                        if (databaseExisted) {
                            val cipherMigrateResult = java.lang.Integer.parseInt(queryFirstString(database, "PRAGMA cipher_migrate"))
                            if (cipherMigrateResult != 0) {
                                // Returning before the flag is written means migration is tried
                                // again on the next open.
                                return
                            }
                        }
                        sharedPrefs.edit().putBoolean("Migrated", true).apply()
                    }
                }
            }
        }

        /** Changes the database PIN
         *
         * @param oldValue current database PIN
         * @param pin new database PIN
         * @return true if the database could be opened and rekeyed
         */
        fun changePin(oldValue: ByteArray, pin: ByteArray): Boolean {
            // Opening read-only with the old PIN checks it first. A null result means the open
            // failed, and the rekey is not tried.
            val db = openCipherDatabase(oldValue)
            return when (db != null) {
                true -> {
                    // Closed before rekeyDatabase opens the same file through a separate Room
                    // instance.
                    db.close()
                    rekeyDatabase(oldValue, pin)
                }
                false -> {
                    false
                }
            }
        }

        /**
         * Builds a new Room instance keyed with the current PIN and not the shared one, so the
         * rekey runs on its own connection.
         */
        private fun rekeyDatabase(passdata: ByteArray, passdata1: ByteArray): Boolean {
            val factory = SupportFactory(passdata)
            val context = LibWeltavelMobileApi.getCurrentRuntimeContext()

            val db = Room.databaseBuilder(context, RoomDB::class.java, "LibWeltavelMobileApiDAO.db")
                .openHelperFactory(factory)
                .build()

            // single quotes are doubled to keep the key inside the SQL literal
            val query = String
                .format("PRAGMA rekey = '%s';", String(passdata1).replace("'", "''"))

            val cr = db.query(query, arrayOf<Any>())
            try {
                return cr.count > 0

            } finally {
                cr.close()
                db.close()
            }
        }

        /**
         * Opens straight through SQLCipher, outside Room, and converts the key bytes to a String.
         * A null context or any exception leads to a null result.
         */
        private fun openCipherDatabase(passdata: ByteArray?): SQLiteDatabase? {
            val context = LibWeltavelMobileApi.getCurrentRuntimeContext()
            var db: SQLiteDatabase? = null
            if (context != null) try {
                db = SQLiteDatabase.openDatabase(
                    context.getDatabasePath("LibWeltavelMobileApiDAO.db").path,
                    passdata?.let { String(it) },
                    null,
                    SQLiteDatabase.OPEN_READONLY
                )
            } catch (e: Exception) {
                e.printStackTrace()
            }
            return db
        }

        /** Migration scripts update database from actualVersion to lastVersion
         *
         * @param lastVersion target database version
         * @param onDb final updated database
         * @param filterFirstVersion also insert the initial data of the tables
         */
        fun migrate(
            lastVersion: Int,
            onDb: SupportSQLiteDatabase,
            filterFirstVersion: Boolean = false
        ) {
            // needUpgrade is true only when lastVersion is above the current version; otherwise
            // nothing is read or changed.
            if (!onDb.needUpgrade(lastVersion)) return

            val context = LibWeltavelMobileApi.getCurrentRuntimeContext()
            val assets = context.applicationContext.assets
            // If the schema folder is missing or has no XML files, no table is touched.
            val files = listSchemaFiles(assets) ?: return
            val parser = SAXParserFactory.newInstance().newSAXParser()
            // One parser and one handler serve every file. The parsed table is read from the
            // handler right after each parse.
            val xmlHandler = SchemaHandler(0)

            for (file in files) {
                val logLabel = String.format(Locale.getDefault(), "Table: %s", file)
                LibWeltavelMobileApi.Log(logLabel)

                val fileData = assets.open("schema/$file")
                fileData.use { parser.parse(it, xmlHandler) }
                val table = xmlHandler.table
                if (!tableExists(onDb, file)) createTable(onDb, table!!)
                // Rules run after the table is created, in the order given in the schema. Initial
                // rows are added only when filterFirstVersion is set, and CONFLICT_IGNORE keeps
                // rows that already exist.
                applyRules(onDb, table!!)
                val data = table.data
                if (filterFirstVersion && data != null)
                    for (a in data) onDb.insert(
                        table.tableName,
                        SQLiteDatabase.CONFLICT_IGNORE,
                        a
                    )
            }
        }

        /** Creates database table depending on supplied structure
         *
         * @param db final updated database
         * @param table table structure
         */
        private fun createTable(db: SupportSQLiteDatabase, table: TableSchema) {
            try {
                val fields = table.fields
                val table_name = table.tableName
                // A table with no field text, or one that already exists, is left as it is. For
                // example, fields "id INTEGER, name TEXT" for table t gives CREATE TABLE t (id
                // INTEGER, name TEXT).
                if (!tableExists(db, table_name) && fields != null && fields.length > 0) {
                    var newTableScript = "CREATE TABLE " + table.tableName + " (" + table.fields
                    newTableScript = "$newTableScript)"
                    db.execSQL(newTableScript)
                }
            } catch (e: Exception) {
                e.printStackTrace()
                // The error is printed and then rethrown, so a failed create stops migrate.
                throw e
            }
        }

        /** Reads and launches sql_lite scripts on current db
         *
         * @param db final updated database
         * @param table table structure
         */
        private fun applyRules(db: SupportSQLiteDatabase, table: TableSchema) {
            val rules = table.rules ?: return

            for (rule in rules) {
                val logLabel = String.format(Locale.getDefault(), "Rule: %s", rule)
                LibWeltavelMobileApi.Log(logLabel)
                when (rule) {
                    is DropRule -> {
                        val script = "DROP TABLE " + table.tableName
                        db.execSQL(script)
                        // After a drop, a recreate request throws and a plain drop returns, so
                        // later rules of the same table do not run.
                        if (rule.isRecreate())
                            throw RuntimeException("Not implemented yet")
                        return
                    }
                    is AlterRule -> {
                        // Each column is added on its own. A failure is only logged, so the other
                        // columns are still tried.
                        for (columnRecord in rule.columns) {
                            var script = ""
                            try {
                                script =
                                    "ALTER TABLE ${table.tableName} ADD COLUMN ${columnRecord.name} ${columnRecord.type}"
                                db.execSQL(script)

                                // After the column is added, every existing row is set to value if
                                // present, otherwise to defaultValue. With neither, no UPDATE
                                // runs.
                                if (!columnRecord.value.isNullOrEmpty()) {
                                    script =
                                        "UPDATE ${table.tableName} SET " + columnRecord.name + " = " + columnRecord.value

                                } else {
                                    if (!columnRecord.defaultValue.isNullOrEmpty()) {
                                        script =
                                            "UPDATE ${table.tableName} SET ${columnRecord.name} = ${columnRecord.defaultValue}"
                                    } else
                                        continue
                                }

                                db.execSQL(script)

                            } catch (e: Exception) {
                                LibWeltavelMobileApi.Log("Seems to broken DB Alter Rule or Rule already applied:$script")
                            }
                        }
                    }
                    is SqlRule -> {
                        // The SQL text is run as written. Unlike the alter and insert branches, an
                        // error here leaves applyRules and migrate.
                        val script = rule.sql
                        db.execSQL(script)
                    }
                    is InsertRule -> {
                        // CONFLICT_IGNORE skips rows that clash with existing ones. Any other
                        // error is ignored, so one bad row does not stop the remaining rules.
                        try {
                            val data = rule.rowValues
                            db.insert(
                                table.tableName,
                                SQLiteDatabase.CONFLICT_IGNORE,
                                data
                            )
                        } catch (_: Exception) {
                        }
                    }
                }
            }
        }

        /** Find all xml files with schemas
         *
         * @param asset asset manager of the application
         * @return list of filenames with tables schemas
         */
        private fun listSchemaFiles(asset: AssetManager): ArrayList<String>? {

            val files = asset.list("schema")

            // Returns null instead of an empty list when the folder is empty or unreadable.
            return if (files.isNullOrEmpty()) null
                   else {
                       val result = ArrayList<String>()
                       for (file in files) {
                           // Keeps names that end in .xml and are longer than four characters. So
                           // users.xml is kept, while .xml and users.txt are dropped.
                           if (file.length > 4 && file.indexOf(".xml", file.length - 4) != -1) result.add(file)
                       }
                       result
                   }
        }

        /** Checks if any table with name `table_name` already exists in database
         *
         * @param db actual database
         * @param table_name finding table name
         * @return true if table exists otherwise false
         */
        private fun tableExists(db: SupportSQLiteDatabase, table_name: String): Boolean {
            val sign = "?"
            // The type and name are bound as arguments, so the table name is never placed inside
            // the SQL text.
            val query = "SELECT name FROM sqlite_master WHERE type = $sign AND name = $sign;"
            val args = arrayOf<Any>("table", table_name)
            try {
                val c = db.query(query, args)

                val count = c.count

                c.close()

                // Exactly one matching row means the table exists. Any query error is reported as
                // a missing table.
                return count == 1
            } catch (e: Exception) {
                return false
            }
        }

        /**
         * Checks if database has been opened.
         *
         * @return **true** if it has been opened, **false** otherwise.
         */
        fun isOpen(): Boolean {
            // False when no instance has been built or after close has cleared it.
            return instance?.isOpen ?: false
        }
    }
}
