/*
 * Immutable wrapper around one SSOSettings2 value; null is not rejected.
 */
package ru.telvolin.sso.internal;

public final class ConfigHolder {
    public final SSOSettings2 config;

    public ConfigHolder(SSOSettings2 config) {
        this.config = config;
    }
}
