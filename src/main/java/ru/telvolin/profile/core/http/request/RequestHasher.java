/*
 * Derives an int as (key hash + initValue) times multiplier, wrapping on overflow.
 */
package ru.telvolin.profile.core.http.request;

public abstract class RequestHasher {

    public static int hashKey(final String key, final int initValue, final int multiplier) {
        return (key.hashCode() + initValue) * multiplier;
    }
}
