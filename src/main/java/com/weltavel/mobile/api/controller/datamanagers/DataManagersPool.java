/*
 * Keeps one instance of each data manager class, created by reflection on first request and
 * initialized before being cached. releaseAll releases every cached manager and empties the pool,
 * so the next request builds a fresh instance.
 */
package com.weltavel.mobile.api.controller.datamanagers;

import java.util.Collection;
import java.util.HashMap;

public class DataManagersPool {
    protected static HashMap managers = new HashMap();

    public static DataManager getManager(Class clazz) {
        DataManager manager = (DataManager) managers.get(clazz);
        if(manager == null){
            try {
                // Needs an accessible no-arg constructor; if construction fails, null is returned,
                // and if init fails, the instance is returned but not cached.
                manager = (DataManager) clazz.newInstance();
                manager.init();
                managers.put(clazz, manager);
            }catch (Exception e){
                e.printStackTrace();
            }
        }
        return (DataManager) clazz.cast(manager);
    }

    public static void releaseAll(){
        for(DataManager manager:(Collection<DataManager>)managers.values()){
            manager.release();
        }managers.clear();
    }
}
