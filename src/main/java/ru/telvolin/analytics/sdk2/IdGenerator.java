package ru.telvolin.analytics.sdk2;

import java.util.concurrent.atomic.AtomicLong;

/**
 * Event ID generator.
 *
 * The counter restarts at 1 once it exceeds Long.MAX_VALUE - 100.
 */
public final class IdGenerator {

    public static final AtomicLong counter = new AtomicLong(0L);

    /**
     * Generate next event ID.
     */
    public static long nextId() {
        final long currentValue = counter.get();

        // Check if reset needed
        if (currentValue > 9223372036854775707L) {
            // Reset to 1 and return it
            counter.set(1L);
            return counter.get();
        }

        // Called in sequence, ids run 1, 2, and so on up to Long.MAX_VALUE - 99; the next call
        // then returns 1.
        return counter.incrementAndGet();
    }
}
