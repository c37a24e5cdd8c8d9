package ru.telvolin.analytics.sdk2;

/**
 * Abstract source for a value.
 */
public abstract class ValueProvider<T> {

    /**
     * Reads the current value.
     */
    public abstract T readValue();

    /**
     * Returns the value, or "-2" when it is null.
     */
    public final Object getValueOrDefault() {
        // The value is read once, so the null check and the result see the same value.
        final T value = readValue();
        // The fallback is a String, so the result is typed as Object rather than T.
        return value != null ? value : "-2";
    }

}
