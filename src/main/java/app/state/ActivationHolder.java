package app.state;

import app.model.card.Reader;

import java.util.concurrent.ConcurrentHashMap;

/**
 * Keeps Reader entries keyed by id, plus an optional selected entry.
 */
public class ActivationHolder extends StateHolder {
    private ConcurrentHashMap activations;
    private Reader selected;
    
    public ActivationHolder() {
        super();
        this.activations = new ConcurrentHashMap();
    }
    
    public Reader getActivation(String id) {
        Reader acti = (Reader) this.activations.get(id);
        return acti;
    }

    /**
     * Leaves the selection as it is.
     */
    public void clear() {
        this.activations.clear();
    }

    public void remove(Reader acti) {
        String id = acti.getIdentifier();

        this.activations.remove(id);
        // Matches by id rather than by reference, so a different object with the same id also
        // clears the selection.
        if (this.selected != null && acti.getIdentifier().equals(this.selected.getIdentifier())) {
            this.selected = null;
        }
    }
    
    public void add(Reader acti) {
        this.activations.put(acti.getIdentifier(), acti); 
    }

    /**
     * The selection does not need to be in the map.
     */
    public void setSelected(Reader selected) {
        this.selected = selected;
    }

    /**
     * Returns a snapshot array in no particular order. Later changes to the map do not show up in
     * it.
     */
    public Reader[] getActivations() {
        Reader[] result = new Reader[this.activations.size()];
        this.activations.values().toArray(result);
        return result;
    }

    public Reader getSelected() {
        return this.selected;
    }
}
