/*
 * Rounds nanoseconds up to milliseconds and tests a URL against a set of stored fragments.
 */
package ru.telvolin.analytics.sdk2

import java.util.concurrent.CopyOnWriteArraySet

import kotlin.math.ceil
import kotlin.math.roundToLong

internal object NetworkUtils {

  /**
   * Divides in floating point and then takes the ceiling, so 1_500_000 ns gives 2 ms and 1 ns
   * gives 1 ms.
   */
  @JvmStatic
  fun Long.nanosToMillis() = ceil(this / 1_000_000f).roundToLong()

  /**
   * True when any stored fragment occurs anywhere in url; an empty set gives false.
   */
  @JvmStatic
  fun CopyOnWriteArraySet<String>.containsAnyUrlPart(url: String) = any { url.contains(it) }
}
