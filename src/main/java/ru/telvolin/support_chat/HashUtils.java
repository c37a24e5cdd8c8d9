/*
 * Folds a boolean into a hash: true, 0 and 31 give 1231 * 31 = 38161.
 */
package ru.telvolin.support_chat;

public abstract class HashUtils {
    public static int combineBoolHash(boolean bool, int hash, int multiplier) {
        return (Boolean.hashCode(bool) + hash) * multiplier;
    }
}
