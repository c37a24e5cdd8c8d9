package app.state;

import app.model.card.Group2;

import java.util.concurrent.ConcurrentHashMap;

/**
 * Keeps Group2 entries keyed by id, plus an optional selected entry.
 */
public class ActivationHolder extends StateHolder {
    private ConcurrentHashMap activations;
    private Group2 selected;
    
    public ActivationHolder() {
        super();
        this.activations = new ConcurrentHashMap();
    }
    
    public Group2 getActivation(String id) {
        Group2 acti = (Group2) this.activations.get(id);
        return acti;
    }

    /**
     * Leaves the selection as it is.
     */
    public void clear() {
        this.activations.clear();
    }

    public void remove(Group2 acti) {
        String id = acti.getIdentifier();

        this.activations.remove(id);
        // Matches by id rather than by reference, so a different object with the same id also
        // clears the selection.
        if (this.selected != null && acti.getIdentifier().equals(this.selected.getIdentifier())) {
            this.selected = null;
        }
    }
    
    public void add(Group2 acti) {
        this.activations.put(acti.getIdentifier(), acti); 
    }

    /**
     * The selection does not need to be in the map.
     */
    public void setSelected(Group2 selected) {
        this.selected = selected;
    }

    /**
     * Returns a snapshot array in no particular order. Later changes to the map do not show up in
     * it.
     */
    public Group2[] getActivations() {
        Group2[] result = new Group2[this.activations.size()];
        this.activations.values().toArray(result);
        return result;
    }

    public Group2 getSelected() {
        return this.selected;
    }
}
