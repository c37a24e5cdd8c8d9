/*
 * A Callable that writes one event record through the DAO inside a Room transaction.
 */
package ru.telvolin.analytics.sdk2;

import java.util.concurrent.Callable;

import kotlin.Unit;

/**
 * Inserts an event record inside a database transaction.
 */
public final class InsertCallable implements Callable<Unit> {
    public final DatabaseHolder database;
    public final EventRecord entity;

    public InsertCallable(DatabaseHolder database, EventRecord entity) {
        this.database = database;
        this.entity = entity;
    }

    @Override
    public Unit call() {
        database.roomDatabase.beginTransaction();
        try {
            database.eventDao.insert(entity);
            database.roomDatabase.setTransactionSuccessful();
            return Unit.INSTANCE;
        } finally {
            // endTransaction runs even if insert throws. When setTransactionSuccessful has not
            // run, the insert is rolled back.
            database.roomDatabase.endTransaction();
        }
    }
}
