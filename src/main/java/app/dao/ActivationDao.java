/*
 * Declares storage operations for Activation records: insert returning a long, update and delete
 * returning int counts, untyped List reads, a lookup by String id and several Cursor queries.
 */
package app.dao;

import android.database.Cursor;

import app.model.card.Activation;

import java.util.List;

public interface ActivationDao {
    public long insert(Activation activation);

    public List listAll();

    public List listSummaries();

    public int update(Activation activation);

    public void clear();

    public List getAll();

    public Activation getById(String id);

    public int delete(Activation cardActi);

    public Cursor queryAll();

    public Cursor queryById(String id);

    public Cursor queryActive();
}
