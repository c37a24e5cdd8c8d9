/*
 * Writes sign strings into the "signs" table of the SDK's SQLite database, one row per value, and
 * logs a failed write instead of throwing.
 */
package ru.telvolin.sso.internal;

import android.content.ContentValues;
import android.database.sqlite.SQLiteDatabase;

import java.util.ArrayList;

import kotlin.Result;
import kotlin.ResultKt;
import kotlin.Unit;

import ru.telvolin.sso.logger.SSOLog;
import ru.telvolin.sso.logger.SSOLogCategory;
import ru.telvolin.sso.logger.SSOLogger;

public final class SignsStorage {
    public final SsoDatabaseHelper database;

    public SignsStorage(SsoDatabaseHelper database) {
        this.database = database;
    }

    /**
     * Each value goes in its own insert with conflict mode CONFLICT_REPLACE, so duplicates
     * overwrite. An empty list writes nothing.
     */
    public final void saveSigns(ArrayList<String> signs) {
        Object result;
        // Any throwable, including one from opening the writable database, is caught and wrapped
        // as a Kotlin Result failure. Rows inserted before the failure stay written, because no
        // transaction surrounds the loop.
        try {
            for (String sign : signs) {
                ContentValues contentValues = new ContentValues();
                contentValues.put("value", sign);
                // getWritableDatabase is called once for each value instead of once before the
                // loop.
                this.database.getWritableDatabase().insertWithOnConflict("signs", null, contentValues, SQLiteDatabase.CONFLICT_REPLACE);
            }
            result = Unit.INSTANCE;
        } catch (Throwable e) {
            result = ResultKt.createFailure(e);
        }
        // Only a failure is acted on. It is logged under SYSTEM, with a fallback message when the
        // exception has none, and nothing is logged if the service locator has no logger.
        Throwable failure = result instanceof Result.Failure ? ((Result.Failure) result).exception : null;
        if (failure != null) {
            SSOLogger logger = SsoServiceLocator.logger;
            if (logger != null) {
                String message = failure.getMessage();
                if (message == null) {
                    message = "Error on insert signs data";
                }
                logger.log(new SSOLog.Error(message, SSOLogCategory.SYSTEM, failure));
            }
        }
    }
}
