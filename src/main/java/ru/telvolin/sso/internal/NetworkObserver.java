package ru.telvolin.sso.internal;

/**
 * Type under which NetworkMonitor is handed on; its callers use no member of it.
 */
public interface NetworkObserver {
}
