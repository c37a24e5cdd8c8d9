/*
 * Orders ChatEntry objects by ascending timestamp; compareValues ranks a null timestamp below any
 * other value.
 */
package ru.telvolin.support_chat;

import java.util.Comparator;

import kotlin.comparisons.ComparisonsKt;

public final class ByValueComparator implements Comparator {
    @Override // java.util.Comparator
    public final int compare(Object obj, Object obj2) {
        return ComparisonsKt.compareValues(((ChatEntry) obj).getTimestamp(), ((ChatEntry) obj2).getTimestamp());
    }
}
