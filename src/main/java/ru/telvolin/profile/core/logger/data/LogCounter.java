/*
 * Pairs a mutable count with a final limit; callers update count directly.
 */
package ru.telvolin.profile.core.logger.data;

public final class LogCounter {

    public int count;
    public final int limit;

    public LogCounter(final int count, final int limit) {
        this.count = count;
        this.limit = limit;
    }
}
