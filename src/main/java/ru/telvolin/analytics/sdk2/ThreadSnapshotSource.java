/*
 * Captures thread state for a main thread, optionally filtered by a watchdog.
 */
package ru.telvolin.analytics.sdk2;

public interface ThreadSnapshotSource {
    ThreadsState captureState(Thread mainThread);

    ThreadsState captureStateFiltered(Thread mainThread, AnrWatchdog anrWatchdog);
}
