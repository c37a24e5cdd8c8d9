/*
 * Sorts ChatEntry elements newest first; any other element type fails the cast.
 */
package ru.telvolin.support_chat;

import java.util.Comparator;

import kotlin.comparisons.ComparisonsKt;

public final class PageByTimeDescComparator<T> implements Comparator<T> {
    @Override
    public final int compare(T first, T second) {
        // The arguments are swapped relative to the ascending comparator, so timestamp 9 sorts
        // before 5.
        return ComparisonsKt.compareValues(Long.valueOf(((ChatEntry) second).getTimestamp()), Long.valueOf(((ChatEntry) first).getTimestamp()));
    }
}
