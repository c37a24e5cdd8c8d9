package access.control;

import android.content.ContentValues;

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

	/**
	 * Called when values of the store's rows change.
	 */
	public void onValuesChanged(ContentValues contentValues) {
	}
}
