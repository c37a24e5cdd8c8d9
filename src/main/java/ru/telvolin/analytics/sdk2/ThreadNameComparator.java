/*
 * Orders values by the delegate first and breaks ties by thread name. Every value reaching a tie
 * must be a Thread, because the tie-break casts it.
 */
package ru.telvolin.analytics.sdk2;

import java.util.Comparator;

import kotlin.comparisons.ComparisonsKt;

/**
 * Compares with the delegate first, then by thread name.
 */
public final class ThreadNameComparator<T> implements Comparator<T> {

    public final Comparator<T> delegate;

    public ThreadNameComparator(Comparator<T> delegate) {
        this.delegate = delegate;
    }

    @Override
    public int compare(T thread1, T thread2) {
        int result = delegate.compare(thread1, thread2);
        if (result == 0) {
            // compareValues places a null name, or a null element, before any non-null one.
            return ComparisonsKt.compareValues(
                    thread1 != null ? ((Thread) thread1).getName() : null,
                    thread2 != null ? ((Thread) thread2).getName() : null
            );
        }
        return result;
    }
}
