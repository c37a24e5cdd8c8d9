/*
 * Orders strings so that those fully matching NetworkInfoCollector.PATTERN come before those that
 * don't. Each side gets rank -1 on a match or 1 otherwise. If only the second matches, 1 vs -1
 * gives a positive result; equal ranks give 0. The constructor ignores its argument.
 */
package ru.telvolin.sso.internal;

import java.util.Comparator;

import kotlin.comparisons.ComparisonsKt;
import kotlin.text.Regex;

public final class PatternFirstComparator implements Comparator {
  public PatternFirstComparator(NetworkInfoCollector collector) {
  }

  @Override
  public final int compare(Object first, Object second) {
    String firstString = (String) first;
    Regex pattern = NetworkInfoCollector.PATTERN;
    boolean matches = pattern.matches(firstString);
    byte secondRank = -1;
    byte firstRank;
    if (matches) {
      firstRank = -1;
    } else {
      firstRank = 1;
    }

    matches = pattern.matches((String) second);
    if (!matches) {
      secondRank = 1;
    }
    return ComparisonsKt.compareValues(firstRank, secondRank);
  }
}
