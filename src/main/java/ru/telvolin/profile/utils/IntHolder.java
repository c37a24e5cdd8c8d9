package ru.telvolin.profile.utils;

/**
 * Обёртка для примитивного значения.
 */
final public class IntHolder {

    /**
     * Final, so it cannot change after construction; a different number needs a new holder.
     */
    public final int value;

    public IntHolder(int value) {
        this.value = value;
    }
}
