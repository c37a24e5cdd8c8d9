/*
 * Declares storage operations for Reader records: insert, update, delete and clear, plus untyped
 * List lookups by name, key, parent key, or all rows.
 */
package app.dao;

import app.model.card.Reader;

import java.util.List;

public interface ReaderDao {
    public long insert(Reader reader);

    public List findByName(String name);

    public int update(Reader reader);

    public List findByKey(String key);

    public List findByParent(String key);

    public void clear();

    public List getAll();

    public int delete(Reader reader);
}
