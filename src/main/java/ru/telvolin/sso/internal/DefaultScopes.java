/*
 * Holds the two default scope strings, "ssom" and "openid", in one array.
 */
package ru.telvolin.sso.internal;

public abstract class DefaultScopes {
  public static final String[] DEFAULT_SCOPES = new String[]{"ssom", "openid"};
}
