/*
 * Maps each StateHolder subclass to one lazily created instance through reflection; clear discards
 * them all, so the next request for any class builds a fresh one.
 */
package app.state;

import java.util.HashMap;

// Keeps one shared StateHolder instance per class, created on first request.
public class StateHolderRegistry {
    protected static HashMap instances;
    
    static {
        instances = new HashMap();
    }

    public static StateHolder getInstance(Class clazz) {
        StateHolder state = (StateHolder) StateHolderRegistry.instances.get(clazz);
        if (state == null) {
            try {
                // newInstance needs an accessible no-argument constructor; if it throws, the trace
                // is printed, nothing is stored and null is returned, so a later call tries again.
                state = (StateHolder) clazz.newInstance();
                StateHolderRegistry.instances.put(clazz, state);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        // clazz.cast passes null through unchanged and otherwise returns the holder typed as the
        // requested class.
        return (StateHolder) clazz.cast(state);
    }
    
    public static void clear() {
        StateHolderRegistry.instances.clear();
    }
}
