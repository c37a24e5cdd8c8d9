package com.weltavel.mobile.api.model.dataholders;

import java.util.HashMap;

/**
 * The base for pooled data holders. Each holder tracks a DataStatus that starts as DATA_ABSENT and
 * returns to it on reset. Subclasses that override reset call super so the status is restored
 * along with their own data.
 */
public abstract class DataHolder {

    protected static HashMap holderCache;
    protected DataStatus status;

    public enum DataStatus {
        DATA_PRESENT,
        DATA_ABSENT,
        DATA_LOADING,
        DATA_ERROR
    }

    public DataHolder() {
        status = DataStatus.DATA_ABSENT;
    }

    static {
        holderCache = new HashMap();
    }

    public DataStatus getStatus() {
        return status;
    }

    public void setStatus(DataStatus status) {
        this.status = status;
    }

    public void reset() {
        status = DataStatus.DATA_ABSENT;
    }

}
