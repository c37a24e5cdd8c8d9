/*
 * Wraps a fixed value together with a mutable handled flag, which starts out false.
 */
package ru.telvolin.support_chat;

public final class ValueHolder {
    public final Object value;
    public boolean handled;
    public ValueHolder(Object value) {
        this.value = value;
    }
}
