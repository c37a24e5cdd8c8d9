/*
 * Creates CallSettingsViewModel from a DashboardApi provider and a Context provider. create()
 * stores both when it builds the factory, and every get() resolves them in that order, so each
 * call returns a new view model.
 */
package com.ub.smartresident.ui.main.new_design_compose.dashboard.call_settings;

import android.content.Context;

import com.ub.smartresident.data.remote.api.DashboardApi;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class CallSettingsViewModel_Factory implements Factory<CallSettingsViewModel> {
  private final Provider<DashboardApi> apiProvider;

  private final Provider<Context> appContextProvider;

  private CallSettingsViewModel_Factory(Provider<DashboardApi> apiProvider,
      Provider<Context> appContextProvider) {
    this.apiProvider = apiProvider;
    this.appContextProvider = appContextProvider;
  }

  @Override
  public CallSettingsViewModel get() {
    return newInstance(apiProvider.get(), appContextProvider.get());
  }

  public static CallSettingsViewModel_Factory create(Provider<DashboardApi> apiProvider,
      Provider<Context> appContextProvider) {
    return new CallSettingsViewModel_Factory(apiProvider, appContextProvider);
  }

  /**
   * Argument order matches the CallSettingsViewModel constructor, so callers that already hold
   * both values can skip the providers.
   */
  public static CallSettingsViewModel newInstance(DashboardApi api, Context appContext) {
    return new CallSettingsViewModel(api, appContext);
  }
}
