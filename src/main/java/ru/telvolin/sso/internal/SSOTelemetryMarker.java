/*
 * Declares an empty marker interface with no members.
 */
package ru.telvolin.sso.internal;

public interface SSOTelemetryMarker {
}
