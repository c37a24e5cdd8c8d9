/*
 * Base for data managers, giving no-op init and release hooks that DataManagersPool calls.
 */
package com.weltavel.mobile.api.controller.datamanagers;

import java.util.HashMap;

public abstract class DataManager {
    protected static HashMap cache = new HashMap();
    public void release(){}
    public void init(){}
}
