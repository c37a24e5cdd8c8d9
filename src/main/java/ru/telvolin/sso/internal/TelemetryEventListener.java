/*
 * Extends SSOEventListener without adding any members of its own.
 */
package ru.telvolin.sso.internal;

import ru.telvolin.sso.metrica.SSOEventListener;

public interface TelemetryEventListener extends SSOEventListener {

}
