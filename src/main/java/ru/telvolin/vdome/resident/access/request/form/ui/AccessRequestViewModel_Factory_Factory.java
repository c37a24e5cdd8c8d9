/*
 * Supplies the nested Factory type of AccessRequestViewModel by collecting four interactors from
 * providers and passing them to newInstance. Because this class implements
 * Factory<AccessRequestViewModel.Factory>, it fits the Provider<AccessRequestViewModel.Factory>
 * that BuildAccessFormRouteImpl_Factory takes. That links the date, user-info and request
 * interactors built by the other factories in this package to the form route.
 */
package ru.telvolin.vdome.resident.access.request.form.ui;

import dagger.internal.Factory;
import dagger.internal.Provider;

import ru.telvolin.vdome.resident.access.request.form.interactor.GetDateRangeBoundaries;
import ru.telvolin.vdome.resident.access.request.form.interactor.GetTodayRange;
import ru.telvolin.vdome.resident.access.request.form.interactor.GetUserInfo;
import ru.telvolin.vdome.resident.access.request.form.interactor.RequestAccess;

public final class AccessRequestViewModel_Factory_Factory implements
    Factory<AccessRequestViewModel.Factory> {
  /**
   * The fields are typed by the interactor interfaces. Which implementation each provider yields
   * is decided by the binding, not here; for GetUserInfo that could be GetUserInfoImpl or
   * GetUserInfoStub, both of which have factories in this package.
   */
  private final Provider<GetUserInfo> getUserInfoProvider;

  private final Provider<GetTodayRange> getTodayRangeProvider;

  private final Provider<GetDateRangeBoundaries> getDateRangeBoundariesProvider;

  private final Provider<RequestAccess> requestAccessProvider;

  private AccessRequestViewModel_Factory_Factory(Provider<GetUserInfo> getUserInfoProvider,
      Provider<GetTodayRange> getTodayRangeProvider,
      Provider<GetDateRangeBoundaries> getDateRangeBoundariesProvider,
      Provider<RequestAccess> requestAccessProvider) {
    this.getUserInfoProvider = getUserInfoProvider;
    this.getTodayRangeProvider = getTodayRangeProvider;
    this.getDateRangeBoundariesProvider = getDateRangeBoundariesProvider;
    this.requestAccessProvider = requestAccessProvider;
  }

  @Override
  public AccessRequestViewModel.Factory get() {
    // A new AccessRequestViewModel.Factory is made on each call. Each of the four providers is
    // queried once, in the order GetUserInfo, GetTodayRange, GetDateRangeBoundaries,
    // RequestAccess.
    return newInstance(getUserInfoProvider.get(), getTodayRangeProvider.get(), getDateRangeBoundariesProvider.get(), requestAccessProvider.get());
  }

  public static AccessRequestViewModel_Factory_Factory create(
      Provider<GetUserInfo> getUserInfoProvider, Provider<GetTodayRange> getTodayRangeProvider,
      Provider<GetDateRangeBoundaries> getDateRangeBoundariesProvider,
      Provider<RequestAccess> requestAccessProvider) {
    return new AccessRequestViewModel_Factory_Factory(getUserInfoProvider, getTodayRangeProvider, getDateRangeBoundariesProvider, requestAccessProvider);
  }

  public static AccessRequestViewModel.Factory newInstance(GetUserInfo getUserInfo,
      GetTodayRange getTodayRange, GetDateRangeBoundaries getDateRangeBoundaries,
      RequestAccess requestAccess) {
    return new AccessRequestViewModel.Factory(getUserInfo, getTodayRange, getDateRangeBoundaries, requestAccess);
  }
}
