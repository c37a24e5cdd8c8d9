package model;

/**
 * How a reader is reached; code is the value stored in the database (CardSerializer).
 */
public enum ConnectionType {
    ROAMING(0);

    public final int code;

    ConnectionType(int code) {
        this.code = code;
    }
}
