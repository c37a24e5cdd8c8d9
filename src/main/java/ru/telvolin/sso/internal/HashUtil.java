/*
 * Mixes a string hash with a seed and a multiplier as (hashCode + seed) * multiplier, wrapping on
 * int overflow.
 */
package ru.telvolin.sso.internal;

import androidx.annotation.NonNull;

public abstract class HashUtil {
    public static int hashCombine(@NonNull String str, int seed, int multiplier) {
        int hash = str.hashCode() + seed;
        return hash * multiplier;
    }
}
