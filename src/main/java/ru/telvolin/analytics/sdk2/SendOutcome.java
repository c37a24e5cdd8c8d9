/*
 * Five outcomes of a send. Each is a field-less class with one shared INSTANCE, so callers can
 * tell them apart with instanceof or reference equality.
 */
package ru.telvolin.analytics.sdk2;

/**
 * Outcome of an event send.
 */
public interface SendOutcome {

    final class Accepted implements SendOutcome {
        public static final Accepted INSTANCE = new Accepted();
    }

    final class Rejected implements SendOutcome {
        public static final Rejected INSTANCE = new Rejected();
    }

    final class Deferred2 implements SendOutcome {
        public static final Deferred2 INSTANCE = new Deferred2();
    }

    final class Dropped implements SendOutcome {
        public static final Dropped INSTANCE = new Dropped();
    }

    final class Unknown implements SendOutcome {
        public static final Unknown INSTANCE = new Unknown();
    }
}
