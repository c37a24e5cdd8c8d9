/*
 * Orders ChatEntry items by ascending timestamp, and Kotlin's compareValues puts a null timestamp
 * before any non-null one.
 */
package ru.telvolin.support_chat;

import java.util.Comparator;

import kotlin.comparisons.ComparisonsKt;

public final class OrderComparator implements Comparator {
    @Override
    public final int compare(Object first, Object second) {
        return ComparisonsKt.compareValues(((ChatEntry) first).getTimestamp(), ((ChatEntry) second).getTimestamp());
    }
}
