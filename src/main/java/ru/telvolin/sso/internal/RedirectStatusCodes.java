/*
 * Groups the HTTP status codes 301, 302, 303 and 200 in one shared set.
 */
package ru.telvolin.sso.internal;

import java.util.Set;

import kotlin.collections.SetsKt;

public abstract class RedirectStatusCodes {
  public static final Set REDIRECT_CODES;

  static {
    REDIRECT_CODES =
        SetsKt.setOf(new Integer[]{302, 301, 303, 200});
  }
}
