/*
 * A value provider whose readValue returns the name given at construction. active is always true,
 * and maxAge keeps the second constructor argument.
 */
package ru.telvolin.analytics.sdk2;

/**
 * Value provider that always returns a fixed name.
 */
public final class NamedValue extends ValueProvider {
    public final String name;
    public final boolean active;

    public final long maxAge;
    public NamedValue(String name, long ver) {
        this.name = name;
        this.maxAge = ver;
        this.active = true;
    }

    @Override
    public String readValue() {
        return name;
    }

    public boolean isActive() {
        return active;
    }

}
