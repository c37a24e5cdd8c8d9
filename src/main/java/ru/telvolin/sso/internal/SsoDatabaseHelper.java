/*
 * SQLite open helper that creates an events table, an index on events.created_at and a signs table
 * of unique text values. Every upgrade drops both tables and rebuilds them through onCreate,
 * whatever the old and new versions are, so stored rows do not survive an upgrade.
 */
package ru.telvolin.sso.internal;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import kotlin.Unit;

/**
 * Database "ru.telvolin.sso" at schema version 2. The static lock is shared by all instances, so create
 * and upgrade never run at the same time.
 */
public final class SsoDatabaseHelper extends SQLiteOpenHelper {
    public static final Object lock = new Object();

    public SsoDatabaseHelper(Context context) {
        super(context, "ru.telvolin.sso", null, 2);
    }

    @Override
    public final void onCreate(SQLiteDatabase database) {
        synchronized (lock) {
            if (database != null) {
                // Each event row keeps a creation time, a JSON text body and an is_sent flag that
                // starts at 0.
                database.execSQL("CREATE TABLE events (\n                _id INTEGER PRIMARY KEY,\n                created_at INTEGER NOT NULL,\n                json TEXT NOT NULL,\n                is_sent INTEGER default 0 NOT NULL)\n            ");
            }
            if (database != null) {
                // The index on created_at lets queries that filter or sort by creation time avoid
                // a full table scan.
                database.execSQL("\n            CREATE INDEX idx_events_created_at ON events(created_at);\n        ");
            }
            if (database != null) {
                // value is the primary key, so inserting the same text twice violates the
                // constraint.
                database.execSQL("CREATE TABLE signs (\n                value TEXT PRIMARY KEY)    \n            ");
            }
            Unit unit = Unit.INSTANCE;
        }
    }

    @Override
    public final void onUpgrade(SQLiteDatabase database, int oldVersion, int newVersion) {
        synchronized (lock) {
            if (database != null) {
                database.execSQL("DROP TABLE IF EXISTS events");
            }
            if (database != null) {
                database.execSQL("DROP TABLE IF EXISTS signs");
            }
            // onCreate takes the same lock again while it is held. Java monitors are reentrant, so
            // this nested call does not block.
            onCreate(database);
            Unit unit = Unit.INSTANCE;
        }
    }
}
