/*
 * SsoMarker with no behaviour of its own, shared through the single INSTANCE.
 */
package ru.telvolin.sso.internal;

/** No-op реализация SsoMarker. */
public final class DefaultSsoHandler implements SsoMarker {
    public static final DefaultSsoHandler INSTANCE = new DefaultSsoHandler();
}
