/*
 * Three singleton phase markers. None of them overrides equals, so compare them by identity or
 * with instanceof.
 */
package ru.telvolin.analytics.sdk2;

public interface ProcessingPhase {

    final class Initial implements ProcessingPhase {
        public static final Initial INSTANCE = new Initial();
    }

    final class Active implements ProcessingPhase {
        public static final Active INSTANCE = new Active();
    }

    final class Finished implements ProcessingPhase {
        public static final Finished INSTANCE = new Finished();
    }

}
