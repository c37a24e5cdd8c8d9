/*
 * Orders strings naturally: the text before the first digit run compares by locale, that run
 * compares as a number, and the remainder recurses through compare, so "file2" sorts before
 * "file10".
 */
package com.zentarix.sdk.core.utils

import java.text.Collator
import java.util.Locale

/**
 * регулярка, используемая для разбиения строк на группы:
 * 1) любое количество любых символов, до наличия числа
 * 2) 0-9 включительно, +
 * 3) что угодно дальше
 */
object NaturalOrderSorting {

    @JvmStatic
    fun compare(a: String?, b: String?) =
        if (a.isNullOrEmpty() || b.isNullOrEmpty()) {
            // A null sorts before any string, and an empty string before a non-empty one, without
            // any pattern matching.
            compareValues(a, b)
        } else {
            val matchA = PATTERN.matchEntire(a)
            val matchB = PATTERN.matchEntire(b)
            if (matchA == null || matchB == null) {
                // At least one string has no digit, so the whole strings compare by collator,
                // ignoring case.
                userLocaleComparator.compare(a, b)
            } else {
                patternMatchResultComparator.compare(matchA, matchB)
            }
        }

    fun compareWithUserLocale(a: String, b: String) = userLocaleComparator.compare(a, b)

    private val userLocaleComparator: Comparator<String>
        get() = compareBy(Collator.getInstance()) { it.uppercase(Locale.getDefault()) }

    /**
     * A digit run too long for a Long counts as 0.
     */
    private val patternMatchResultComparator: Comparator<MatchResult>
        get() = compareBy<MatchResult, String>(userLocaleComparator) { it.groupValues[1] }
            .thenBy { it.groupValues[2].toLongOrNull() ?: 0L }
            .thenBy(::compare) { it.groupValues[3] }

    private val PATTERN = "(.*?)(\\d+)(.*?)".toRegex()
}
