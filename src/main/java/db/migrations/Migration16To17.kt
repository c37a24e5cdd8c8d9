/*
 * Moves the Room database from version 16 to 17. It first applies the XML schema assets through
 * RoomDB's createOrUpgradeSchema, then deletes the legacy database file, then runs every .sql
 * asset under room/migrations/16to17, each in its own transaction. A script that cannot be read in
 * full aborts the migration with MigrationScriptException, and a failing statement rolls back that
 * script's transaction and is rethrown.
 */
package db.migrations

import androidx.room.migration.Migration
import androidx.sqlite.db.SupportSQLiteDatabase
import com.zenravel.libesmartvirtualcard.controller.database.RoomDB
import com.zenravel.libesmartvirtualcard.external.LibEsmartVirtualCard
import java.io.File

class Migration16To17 : Migration (16,17) {

    class MigrationScriptException(override val message: String) :
        RuntimeException(message)

    private fun deleteLegacyDatabase() {
        val databasePath =
            LibEsmartVirtualCard.getCurrentRuntimeContext().getDatabasePath("LibEsmartVirtualCardDAO.db")
        if (databasePath.exists()) {
            databasePath.delete()
        }
    }

    override fun migrate(database: SupportSQLiteDatabase) {
        // The schema assets are applied only while the file's version is below 17.
        RoomDB.RoomDbCompanion.createOrUpgradeSchema(
            this.endVersion,
            database
        )

        // Remove the legacy database
        this.deleteLegacyDatabase()

        val assets = LibEsmartVirtualCard.getCurrentRuntimeContext().applicationContext.assets
        var names = assets.list("room/migrations/16to17")
        if (names != null) {
            for (migrationsFile in names) {
                val extension = File(migrationsFile).extension
                if (extension != "sql")
                    continue

                val inputStream = assets.open("room/migrations/16to17/$migrationsFile")
                // available() is taken as the full size; if read returns fewer bytes, the check
                // below throws instead of running a partial script.
                var streamSize = inputStream.available()
                val buffer = ByteArray(streamSize)
                streamSize = inputStream.read(buffer)
                inputStream.close()

                if (streamSize != buffer.size) {
                    val mse = MigrationScriptException("Broken migration script: $migrationsFile")
                    LibEsmartVirtualCard.Log(mse)
                    throw mse
                }

                if (streamSize > 0) {
                    val statementsText = String(buffer)

                    LibEsmartVirtualCard.Log("Migrations script: $migrationsFile")
                    database.beginTransaction()
                    try {
                        // Each line must hold one whole statement: empty lines and lines starting
                        // with -- are skipped, and every other line goes to execSQL on its own.
                        for (line in statementsText.split("\n")) {
                            if (line.isNotEmpty() && !line.startsWith("--")) {
                                LibEsmartVirtualCard.Log("exec:$line")
                                database.execSQL(line)
                            }
                        }
                        database.setTransactionSuccessful()
                    } catch (e: Exception) {
                        LibEsmartVirtualCard.Log(e)
                        throw e
                    } finally {
                        database.endTransaction()
                    }
                    LibEsmartVirtualCard.Log("Migrations script: done")
                }
            }
        }
    }
}
