/*
 * Holds a response code, a success flag and an optional payload. The two-argument constructor
 * leaves the payload null, so getPayload can return null.
 */
package ru.telvolin.analytics.sdk2;

public final class TaggedValue<T> {

    public final T payload;

    public final boolean success;

    public final int code;

    public TaggedValue(int responseCode, boolean success) {
        this.code = responseCode;
        this.success = success;
        this.payload = null;
    }

    public T getPayload() {
        return payload;
    }
    public TaggedValue(int responseCode, boolean success, T payload) {
        this.code = responseCode;
        this.success = success;
        this.payload = payload;
    }

    public boolean isSuccess() {
        return success;
    }
}
