/*
 * Supplies AuthorizeByUrlImpl instances for Dagger. The factory needs no dependencies, so one
 * shared factory object is reused, and each get() builds a fresh instance.
 */
package ru.telvolin.estate.common.auth.interactor;

import dagger.internal.Factory;

public final class AuthorizeByUrlImpl_Factory implements Factory<AuthorizeByUrlImpl> {
  @Override
  public AuthorizeByUrlImpl get() {
    return newInstance();
  }

  public static AuthorizeByUrlImpl_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static AuthorizeByUrlImpl newInstance() {
    return new AuthorizeByUrlImpl();
  }

  /**
   * The JVM creates INSTANCE the first time create() touches this holder class, and that class
   * initialization is thread-safe.
   */
  private static final class InstanceHolder {
    static final AuthorizeByUrlImpl_Factory INSTANCE = new AuthorizeByUrlImpl_Factory();
  }
}
