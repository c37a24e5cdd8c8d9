/*
 * Mixes a string's hashCode into a running hash as (hash + code) * multiplier; a null string
 * throws.
 */
package ru.telvolin.support_chat;

public abstract class StringHashUtils {
    public static int combineStringHash(String str, int hash, int multiplier) {
        return (str.hashCode() + hash) * multiplier;
    }
}
