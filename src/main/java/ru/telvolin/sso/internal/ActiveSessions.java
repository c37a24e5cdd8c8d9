/*
 * Single process-wide concurrent map with untyped keys and values, shared statically.
 */
package ru.telvolin.sso.internal;

import java.util.concurrent.ConcurrentHashMap;

public abstract class ActiveSessions {
    public static final ConcurrentHashMap sessions = new ConcurrentHashMap<>();
}
