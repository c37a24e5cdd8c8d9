/*
 * Holds one ConcurrentHashMap, created empty, with raw key and value types.
 */
package ru.telvolin.sso.internal;

import java.util.concurrent.ConcurrentHashMap;

public final class ConcurrentStore {
    public final ConcurrentHashMap cache = new ConcurrentHashMap<>();
}
