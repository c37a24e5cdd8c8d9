package app.dao;

import app.model.card.Group2;

import java.util.List;

public interface GroupDao {
    public long insert(Group2 activation);

    /**
     * Lists are raw, so callers cast each element themselves.
     */
    public List findByName(String name);

    public int update(Group2 activation);

    public List findByKey(String key);

    public List findByParent(String key);

    public void clear();

    public List getAll();

    public int delete(Group2 cardGroup);
}
