/*
 * Absolute difference of two boxed longs, or null if either one is null.
 */
package ru.telvolin.analytics.sdk2;

public final class LongDiffUtils {

    public static Long absoluteDifference(Long a, Long b) {
        if (a == null || b == null) {
            return null;
        }
        return Math.abs(b - a);
    }

}
