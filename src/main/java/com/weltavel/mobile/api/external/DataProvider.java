/*
 * Exposes the provider operations of DataProviderRel under this package. Each override passes its
 * arguments unchanged to the parent and returns the parent's result, so the behaviour of query,
 * insert, update, delete, getType, openFile and onCreate all lives in DataProviderRel.
 */
package com.weltavel.mobile.api.external;

import android.content.ContentValues;
import android.database.Cursor;
import android.net.Uri;
import android.os.ParcelFileDescriptor;

import com.weltavel.mobile.api.controller.DataProviderRel;

import java.io.FileNotFoundException;

public class DataProvider extends DataProviderRel {
    @Override
    public int delete(Uri uri, String selection, String[] selectionArgs) {
        return super.delete(uri, selection, selectionArgs);
    }

    @Override
    public String getType(Uri uri) {
        return super.getType(uri);
    }

    @Override
    public Uri insert(Uri uri, ContentValues values) {
        return super.insert(uri, values);
    }

    @Override
    public boolean onCreate() {
        return super.onCreate();
    }

    @Override
    public ParcelFileDescriptor openFile(Uri uri, String mode) throws FileNotFoundException {
        // A FileNotFoundException from the parent reaches the caller unchanged.
        return super.openFile(uri, mode);
    }

    @Override
    public Cursor query(Uri uri, String[] projection, String selection, String[] selectionArgs, String sortOrder) {
        return super.query(uri, projection, selection, selectionArgs, sortOrder);
    }

    @Override
    public int update(Uri uri, ContentValues values, String selection, String[] selectionArgs) {
        return super.update(uri, values, selection, selectionArgs);
    }
}
