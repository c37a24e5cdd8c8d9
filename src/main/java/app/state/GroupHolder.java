/*
 * Keeps Activation objects keyed by their id in a concurrent map, alongside the inherited data
 * state.
 */
package app.state;

import app.model.card.Activation;

import java.util.concurrent.ConcurrentHashMap;

public class GroupHolder extends StateHolder {
    private ConcurrentHashMap groups;
    
    public GroupHolder() {
        super();
        this.groups = new ConcurrentHashMap();
    }
    
    public Activation getGroup(String id) {
        // The null check is needed because ConcurrentHashMap.get throws NullPointerException for a
        // null key.
        if (id == null) {
            return null;
        } else {
            return (Activation) this.groups.get(id);
        }
    }
    
    /**
     * An activation with an existing id replaces the older entry; a null id throws, since the map
     * rejects null keys.
     */
    public void addGroup(Activation activation) {
        this.groups.put(activation.getId(), activation);
    }

    public void removeGroup(String id) {
        this.groups.remove(id);
    }
}
