package dbxml;

import android.content.ContentValues;

/**
 * Rule that inserts one row into the table, skipping it when it is already there.
 */
public class InsertRowsRule implements Statement {
    private final ContentValues rowValues;

    public InsertRowsRule(ContentValues rowValues) {
        this.rowValues = rowValues;
    }

    public ContentValues getRowValues() {
        return rowValues;
    }
}
