/*
 * Sorts ChatEntry elements oldest first; any other element type fails the cast.
 */
package ru.telvolin.support_chat;

import java.util.Comparator;

import kotlin.comparisons.ComparisonsKt;

public final class PageByTimeAscComparator<T> implements Comparator<T> {
    @Override
    public final int compare(T first, T second) {
        // Comparing boxed Longs avoids subtraction overflow; timestamps 5 and 9 give a negative
        // result, so 5 sorts first.
        return ComparisonsKt.compareValues(Long.valueOf(((ChatEntry) first).getTimestamp()), Long.valueOf(((ChatEntry) second).getTimestamp()));
    }
}
