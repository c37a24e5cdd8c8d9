/*
 * Holds one OtelConfigLoader, supplied at construction and exposed as a final field.
 */
package ru.telvolin.sso.internal;

public final class TelemetryConfigHolder {
    public final OtelConfigLoader config;

    public TelemetryConfigHolder(OtelConfigLoader config) {
        this.config = config;
    }
}
