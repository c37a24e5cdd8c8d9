/*
 * SAX handler that builds one Table from an XML schema document. A table element creates the
 * Table, and the later columns, row, insert and statement elements write into it, so it has to
 * come first. Text is gathered only between the start and end of a columns or field element. When
 * a field ends, its text is converted according to its type attribute and put into the current
 * ContentValues. The drop, alter and sql elements become statements only while activeVersion is
 * not -1, and update elements set that value.
 */
package app.codec;

import android.content.ContentValues;
import android.util.Base64;

import dbxml.ColumnsTag;
import dbxml.RecreateTag;
import dbxml.SqlTag;
import dbxml.ValuesTag;

import app.support.NumberParser;

import java.util.Calendar;

import org.xml.sax.Attributes;
import org.xml.sax.SAXException;
import org.xml.sax.helpers.DefaultHandler;

public class SchemaParser extends DefaultHandler {
    // The currently loaded table
    private Table table;
    // We build up text for a field or table column list
    private StringBuilder text;
    // The versioning active for the current schema definition. -1 is inactive, otherwise compare with self.version
    private int activeVersion;
    // The current version, everything from this one on is parsed
    private int version;

    // Base contentvalues for are for the currently loaded row
    private ContentValues values;
    // Base field for the text body
    private String fieldName;
    private String fieldType;

    public SchemaParser(int database_version) {
        version = database_version;
    }

    public Table getTable() {
        return table;
    }

    @Override
    public void characters(char characters[], int start, int length) {
        // Characters outside a columns or field element are dropped, because text is null there.
        if (text != null) text.append(characters, start, length);
    }

    @Override
    public void endElement(String uri, String name, String qName) {
        if (name.equalsIgnoreCase("columns")) {
            table.setColumns(text.toString());
        } else if (name.equalsIgnoreCase("field")) {
            switch (fieldType) { // type names are matched case-sensitively, in uppercase

                case "INTEGER":
                case "INT":
                    values.put(fieldName, NumberParser.parseIntOrDefault(text.toString(), 0));
                    break;
                case "NUMERIC":
                case "LONG":
                    values.put(fieldName, NumberParser.parseLongOrDefault(text.toString(), 0L));
                    break;
                case "BLOB":
                    // The element text is Base64 decoded, and the resulting bytes are stored.
                    values.put(fieldName, android.util.Base64.decode(text.toString().getBytes(), Base64.NO_WRAP));
                    break;
                case "REAL":
                    double value = NumberParser.parseDoubleOrDefault(text.toString(), 0.0);
                    // A negative REAL such as -1 is replaced with the current time in
                    // milliseconds, while unparseable text falls back to 0.0.
                    if (value < 0.0) {
                        value = (double) Calendar.getInstance().getTimeInMillis(); //  now
                    }
                    values.put(fieldName, value);
                    break;
                case "TEXT":
                    values.put(fieldName, text.toString());
                    break;
            }
        } else {
            if (name.equalsIgnoreCase("insert")) {
                // The ContentValues filled by this insert's fields is wrapped as a statement
                // instead of being added as a row.
                table.addStatement(new ValuesTag(values));
            }
            // Only column and field elements consume the collected text
            return;
        }

        // This is reached only after a columns or field element. A field type not matched above
        // stores nothing but still clears the buffer.
        text = null;
    }

    @Override
    public void startDocument() throws SAXException {
        super.startDocument();

        // Reset state here
        table = null;
        text = null;
        values = null;
        fieldName = null;
        fieldType = null;
    }

    @Override
    public void startElement(String uri, String name, String qName, Attributes attributes) {
        if (name.equalsIgnoreCase("update")) {
            int value = version;
            String vs = attributes.getValue("for");
            if (vs != null)
                value = Integer.parseInt(vs);
            // For example, with version 5, for="3" gives -1, so later drop, alter and sql elements
            // are skipped. Both for="7" and a missing for attribute enable them. Before any update
            // element, activeVersion is still 0, so those statements are enabled.
            activeVersion = value >= version ? value : -1;
        } else if (name.equalsIgnoreCase("drop")) {
            if (activeVersion > -1)
                table.addStatement(new RecreateTag(attributes));
        } else if (name.equalsIgnoreCase("alter")) {
            if (activeVersion > -1)
                table.addStatement(new ColumnsTag(attributes));
        } else if (name.equalsIgnoreCase("sql")) {
            if (activeVersion > -1)
                table.addStatement(new SqlTag(attributes));
        } else if (name.equalsIgnoreCase("table")) {
            table = new Table(attributes.getValue("name"));
        } else if (name.equalsIgnoreCase("columns")) {
            text = new StringBuilder();
        } else if (name.equalsIgnoreCase("insert")) {
            values = new ContentValues();
        } else if (name.equalsIgnoreCase("row")) {
            values = new ContentValues();
            // The row is added to the table before its fields are parsed, and the field handlers
            // then fill this same object.
            table.addRow(values);
        } else if (name.equalsIgnoreCase("field")) {
            text = new StringBuilder();
            fieldName = attributes.getValue("name");
            fieldType = attributes.getValue("type");
        }
    }
}
