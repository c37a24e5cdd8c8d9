/*
 * Read-only cursor over an in-memory list, with one column named "data". Each list element is one
 * row. Only getCount and getString read the list, and every other typed getter, as well as isNull,
 * throws NotImplementedError.
 */
package ru.telvolin.sso.internal;

import android.database.AbstractCursor;

import java.util.List;

import kotlin.NotImplementedError;

public final class ListCursor extends AbstractCursor {

    public final List items;

    public ListCursor(List items) {
        this.items = items;
    }

    @Override
    public final String[] getColumnNames() {
        return new String[]{"data"};
    }

    @Override
    public final int getCount() {
        return this.items.size();
    }

    @Override
    public final double getDouble(int column) {
        throw new NotImplementedError("getDouble not implemented");
    }

    @Override
    public final float getFloat(int column) {
        throw new NotImplementedError("getFloat not implemented");
    }

    @Override
    public final int getInt(int column) {
        throw new NotImplementedError("getInt not implemented");
    }

    @Override
    public final long getLong(int column) {
        throw new NotImplementedError("getLong not implemented");
    }

    @Override
    public final short getShort(int column) {
        throw new NotImplementedError("getShort not implemented");
    }

    @Override
    public final String getString(int column) {
        // The column index is ignored because there is only one column. The element at the
        // cursor's current position is cast to String, so an element of another type throws
        // ClassCastException.
        return (String) this.items.get(getPosition());
    }

    @Override
    public final boolean isNull(int column) {
        throw new NotImplementedError("isNull not implemented");
    }
}
