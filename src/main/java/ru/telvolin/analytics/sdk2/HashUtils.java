package ru.telvolin.analytics.sdk2;

public final class HashUtils {

    /**
     * Combines hash codes for data class hashCode implementation.
     */
    public static int combineHash(long hash1, int hash2, int multiplier) {
        // For example, combineHash(5, 7, 31) = (5 + 7) * 31 = 372.
        int baseHash = Long.hashCode(hash1);
        return (baseHash + hash2) * multiplier;
    }

}
