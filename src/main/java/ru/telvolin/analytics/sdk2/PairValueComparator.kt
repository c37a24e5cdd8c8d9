/*
 * Orders pairs by their second value, with nulls last. Strings come before maps and lists, and
 * maps come before lists. Other pairings, and values of the same kind, sort by toString length
 * with the longer first.
 */
package ru.telvolin.analytics.sdk2

internal class PairValueComparator<K, V> : Comparator<Pair<K, V>> {

    /**
     * The same instance, including two nulls, compares as 0 before any type test.
     */
    override fun compare(o1: Pair<K, V>, o2: Pair<K, V>): Int = if (o1.second === o2.second) 0 else when (o1.second) {
        null -> 1
        else -> when (o2.second) {
            null -> -1
            else -> when {
                // For "abcd" against "ab" this gives 2 - 4 = -2, so the longer string sorts first.
                o1.second is String && o2.second is String -> o2.second.toString().length - o1.second.toString().length
                o1.second is String && o2.second is Map<*, *> -> -1
                o1.second is Map<*, *> && o2.second is String -> 1
                o1.second is String && o2.second is List<*> -> -1
                o1.second is List<*> && o2.second is String -> 1
                o1.second is Map<*, *> && o2.second is Map<*, *> -> o2.second.toString().length - o1.second.toString().length
                o1.second is Map<*, *> && o2.second is List<*> -> -1
                o1.second is List<*> && o2.second is Map<*, *> -> 1
                else -> o2.second.toString().length - o1.second.toString().length
            }
        }
    }
}
