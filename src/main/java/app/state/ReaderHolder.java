/*
 * Stores Reader objects under getIdentifier in a concurrent map and tracks the selection
 * separately, so it can be set to a reader the map does not hold.
 */
package app.state;

import app.model.card.Reader;

import java.util.concurrent.ConcurrentHashMap;

/**
 * Keeps Reader entries keyed by id, plus an optional selected entry.
 */
public class ReaderHolder extends StateHolder {
    private ConcurrentHashMap readers;
    /**
     * Not touched by clear, which empties only the map; only remove or setSelected changes it.
     */
    private Reader selected;
    
    public ReaderHolder() {
        super();
        this.readers = new ConcurrentHashMap();
    }
    
    public Reader getReader(String id) {
        return (Reader) this.readers.get(id);
    }

    public void clear() {
        this.readers.clear();
    }

    public void remove(Reader reader) {
        String id = reader.getIdentifier();

        this.readers.remove(id);
        // Selection is matched by identifier, not by reference, so removing a different Reader
        // object with the same identifier still clears it.
        if (this.selected != null && reader.getIdentifier().equals(this.selected.getIdentifier())) {
            this.selected = null;
        }
    }
    
    public void add(Reader reader) {
        this.readers.put(reader.getIdentifier(), reader); 
    }

    public void setSelected(Reader selected) {
        this.selected = selected;
    }

    public Reader[] getReaders() {
        // Returns a snapshot array in the map's iteration order, which need not match the order
        // readers were added.
        Reader[] result = new Reader[this.readers.size()];
        this.readers.values().toArray(result);
        return result;
    }

    public Reader getSelected() {
        return this.selected;
    }
}
