package access.control;

import java.util.HashMap;

/**
 * Basis for all our data stores.
 *
 */
public abstract class DataStore {
	protected static HashMap cache = new HashMap();

	/**
	 * Called by the registry right after the store is created.
	 *
	 */
	public void onCreate() {
	}

	/**
	 * Called by the registry when all stores are released.
	 * 
	 */
	public void onRelease() {
	}
}
