/*
 * Holds one parsed table: its name, its column list text, its data rows and its statements. Both
 * lists are created only on the first add.
 */
package app.codec;

import android.content.ContentValues;

import dbxml.Statement;

import java.util.ArrayList;

/**
 * Table container for each Table element of an xml input file.
 */
public class Table {
    private ArrayList rows;
    private ArrayList statements;
    private String columns;
    private String name;

    public Table(String name) {
        this.name = name;
    }

    public void addRow(ContentValues row) {
        if (rows == null) rows = new ArrayList();
        rows.add(row);
    }

    /**
     * Returns null if no row was ever added, and getStatements behaves the same way.
     */
    public ArrayList getRows() {
        return rows;
    }

    public String getColumns() {
        return columns;
    }

    public void setColumns(String columns) {
        this.columns = columns;
    }

    public String getName() {
        return name;
    }

    public void addStatement(Statement tag) {
        if (statements == null) statements = new ArrayList();
        statements.add(tag);
    }

    public ArrayList getStatements() {
        return statements;
    }

}
