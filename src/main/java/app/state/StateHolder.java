/*
 * Base class giving each holder a DataState that starts at DATA_ABSENT and returns there on reset;
 * CardProfileHolder overrides reset, calls super and also drops its own data.
 */
package app.state;

import java.util.HashMap;

public abstract class StateHolder {
    protected static HashMap cache = new HashMap();
    protected DataState state;
    
    public enum DataState {
        DATA_PRESENT,
        DATA_ABSENT,
        DATA_LOADING,
        DATA_ERROR
    }
    
    public StateHolder() {
        this.state = DataState.DATA_ABSENT;
    }
    
    public DataState getState() {
        return this.state;
    }

    public void setState(DataState state) {
        this.state = state;
    }

    public void reset() {
        this.state = DataState.DATA_ABSENT;
    }
 }
