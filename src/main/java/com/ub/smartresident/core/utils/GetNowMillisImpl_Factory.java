/*
 * Dagger factory for GetNowMillisImpl, which takes no dependencies. create() always returns the
 * one factory in InstanceHolder, but each get() still makes a new GetNowMillisImpl.
 */
package com.ub.smartresident.core.utils;

import dagger.internal.Factory;

public final class GetNowMillisImpl_Factory implements Factory<GetNowMillisImpl> {
  @Override
  public GetNowMillisImpl get() {
    return newInstance();
  }

  public static GetNowMillisImpl_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static GetNowMillisImpl newInstance() {
    return new GetNowMillisImpl();
  }

  /**
   * A holder class, so the shared factory is built only when create() is first called.
   */
  private static final class InstanceHolder {
    static final GetNowMillisImpl_Factory INSTANCE = new GetNowMillisImpl_Factory();
  }
}
