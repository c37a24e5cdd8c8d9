package com.weltavel.mobile.api.model.dataholders;

import java.util.HashMap;

/**
 * Lazily creates one DataHolder per class and caches it under its Class object. get uses the
 * no-argument constructor on first request. clear drops every holder, so the next get builds a
 * fresh one.
 */
public class DataHoldersPool {

    protected static HashMap holders;

    static {
        holders = new HashMap();
    }

    public static DataHolder get(Class holderClass) {

        DataHolder holder = (DataHolder) holders.get(holderClass);

        if (holder == null) {

            try {

                // If instantiation fails, the stack trace is printed, nothing is cached, and null
                // is returned, since cast accepts null.
                holder = (DataHolder) holderClass.newInstance();

                holders.put(holderClass, holder);

            } catch (Exception e) {

                e.printStackTrace();

            }

        }

        return (DataHolder) holderClass.cast(holder);
    }

    public static void clear() {
        holders.clear();
    }

}
