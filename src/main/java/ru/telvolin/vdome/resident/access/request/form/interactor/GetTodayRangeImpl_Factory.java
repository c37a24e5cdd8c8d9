/*
 * Creates GetTodayRangeImpl objects, which need no dependencies, through one shared factory
 * object.
 */
package ru.telvolin.vdome.resident.access.request.form.interactor;

import dagger.internal.Factory;

public final class GetTodayRangeImpl_Factory implements Factory<GetTodayRangeImpl> {
  @Override
  public GetTodayRangeImpl get() {
    return newInstance();
  }

  public static GetTodayRangeImpl_Factory create() {
    // Returns the holder-owned factory, created when InstanceHolder is first used, rather than a
    // new factory per call.
    return InstanceHolder.INSTANCE;
  }

  public static GetTodayRangeImpl newInstance() {
    return new GetTodayRangeImpl();
  }

  private static final class InstanceHolder {
    static final GetTodayRangeImpl_Factory INSTANCE = new GetTodayRangeImpl_Factory();
  }
}
