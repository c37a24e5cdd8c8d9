/*
 * Supplies GetNowMillisImpl, which needs no dependencies, so one shared factory is enough while
 * get() still builds a new object per call.
 */
package ru.telvolin.vdome.resident.marketplace.catalog.item.interactor;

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
   * The JVM initialises INSTANCE lazily and once, on the first create() call.
   */
  private static final class InstanceHolder {
    static final GetNowMillisImpl_Factory INSTANCE = new GetNowMillisImpl_Factory();
  }
}
