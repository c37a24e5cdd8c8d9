package dbxml;

import android.content.ContentValues;

public class ValuesTag implements Statement {
    private ContentValues values;

    public ValuesTag(ContentValues values) {
        this.values = values;
    }

    public ContentValues getValues() {
        return values;
    }
}
