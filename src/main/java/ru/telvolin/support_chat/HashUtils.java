package ru.telvolin.support_chat;

public abstract class HashUtils {
    /**
     * Integer overflow wraps. Example: (true, 0, 31) gives 1231 * 31 = 38161.
     */
    public static int combineBoolHash(boolean bool, int i, int i2) {
        return (Boolean.hashCode(bool) + i) * i2;
    }
}
