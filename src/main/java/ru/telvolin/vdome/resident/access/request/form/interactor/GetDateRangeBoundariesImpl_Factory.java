/*
 * Supplies GetDateRangeBoundariesImpl instances built around a GetTodayRange obtained from the
 * injected provider.
 */
package ru.telvolin.vdome.resident.access.request.form.interactor;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class GetDateRangeBoundariesImpl_Factory implements Factory<GetDateRangeBoundariesImpl> {
  private final Provider<GetTodayRange> getTodayRangeProvider;

  private GetDateRangeBoundariesImpl_Factory(Provider<GetTodayRange> getTodayRangeProvider) {
    this.getTodayRangeProvider = getTodayRangeProvider;
  }

  @Override
  public GetDateRangeBoundariesImpl get() {
    // Nothing is cached here: each call pulls a GetTodayRange from the provider and wraps it in a
    // new GetDateRangeBoundariesImpl.
    return newInstance(getTodayRangeProvider.get());
  }

  public static GetDateRangeBoundariesImpl_Factory create(
      Provider<GetTodayRange> getTodayRangeProvider) {
    return new GetDateRangeBoundariesImpl_Factory(getTodayRangeProvider);
  }

  public static GetDateRangeBoundariesImpl newInstance(GetTodayRange getTodayRange) {
    return new GetDateRangeBoundariesImpl(getTodayRange);
  }
}
