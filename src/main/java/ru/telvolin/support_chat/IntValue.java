/*
 * Immutable int wrapper, where the no-argument constructor sets value to 0.
 */
package ru.telvolin.support_chat;

public final class IntValue {
    public final int value;
    public IntValue() {
        this.value = 0;
    }

    public IntValue(int value) {
        this.value = value;
    }
}
