/*
 * Empty interface declaring no methods, so implementing it adds no behavior.
 */
package ru.telvolin.sso.internal;

public interface SsoMarker {
}
