/*
 * Declares storage operations for CardProfileRel rows keyed by a long id, offering raw Cursor
 * queries alongside a mapped single-row lookup.
 */
package app.dao;

import android.database.Cursor;

import app.model.card.CardProfileRel;

public interface CardProfileDao {
    public long insert(CardProfileRel profile);
    
    public int update(CardProfileRel profile);
    
    public int deleteById(long id);

    public Cursor queryAll();
    
    public Cursor queryById(long id);

    public int deleteAll();

    public CardProfileRel findById(long id);
}
