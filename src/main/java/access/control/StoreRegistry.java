package access.control;

import java.util.HashMap;
import java.util.Iterator;

public class StoreRegistry {
	protected static HashMap instances = new HashMap();

    static public DataStore getInstance(Class type) {
    	DataStore store = (DataStore)instances.get(type);

    	if (store == null) {
    		try {
    			store = (DataStore)type.newInstance();
    			store.onCreate();
    	    	instances.put(type, store);
    		}

    		catch (Exception e) {
    			e.printStackTrace();
    		}
    	}

    	return (DataStore)type.cast(store);
    }
    
    static public void releaseAll() {
        Iterator i = instances.values().iterator();

        // Call the onRelease hook function on all active data stores
        
        while (i.hasNext()) {
        	DataStore instance = (DataStore)i.next();
        	instance.onRelease();
        }

    	instances.clear();
    }
}
