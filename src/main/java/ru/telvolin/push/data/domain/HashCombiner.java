package ru.telvolin.push.data.domain;

/**
 * Helper class to combine hashes
 */
public abstract class HashCombiner {

    /**
     * @param string     string to combine
     * @param initHash   initial hash
     * @param multiplier multiplier
     * @return (string.hashCode() + initHash) * multiplier
     */
    public static int combineHash(final String string, final int initHash, final int multiplier) {
        // Example: "a" hashes to 97, so initHash 1 and multiplier 31 give 3038. Overflow wraps,
        // and a null string throws.
        return (string.hashCode() + initHash) * multiplier;
    }
}
