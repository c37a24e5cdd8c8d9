/*
 * Stateless implementation of the empty SsoMarker interface, shared through one static instance.
 */
package ru.telvolin.sso.internal;

public final class SsoMarkerImpl implements SsoMarker {

    public static final SsoMarkerImpl INSTANCE = new SsoMarkerImpl();

}
