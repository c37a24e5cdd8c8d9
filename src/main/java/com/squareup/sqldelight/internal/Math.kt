package com.squareup.sqldelight.internal

import kotlin.math.max
import kotlin.math.min
import kotlin.math.pow
import kotlin.math.roundToInt

internal fun presizeArguments(
  count: Int,
  offset: Int
): Int {
  var presize = 0
  // 10^0 is 1, the lower bound of the one-digit indices.
  var previousSeries = 10f.pow(0).roundToInt()
  var i = 0
  // Sum the digits of every argument index, with one extra char per index for its prefix.
  while (offset + count > previousSeries) {
    val nextSeries = 10f.pow(i + 1).roundToInt()
    // Indices in this decade have i + 1 digits and cost i + 2 chars each; the decade is clipped to
    // offset..offset + count.
    presize += (i + 2) * (min(nextSeries, offset + count) - max(previousSeries, min(nextSeries, offset)))
    previousSeries = nextSeries
    i++
  }
  // Enclosing parentheses.
  presize += 2
  // Separators between arguments.
  return presize + (count - 1) * 2
}
