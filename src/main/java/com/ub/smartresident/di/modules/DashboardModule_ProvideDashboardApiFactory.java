package com.ub.smartresident.di.modules;

import com.ub.smartresident.data.remote.api.DashboardApi;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

import okhttp3.OkHttpClient;

public final class DashboardModule_ProvideDashboardApiFactory implements Factory<DashboardApi> {
  private final DashboardModule module;

  private final Provider<OkHttpClient> clientProvider;

  private DashboardModule_ProvideDashboardApiFactory(DashboardModule module,
      Provider<OkHttpClient> clientProvider) {
    this.module = module;
    this.clientProvider = clientProvider;
  }

  @Override
  public DashboardApi get() {
    return provideDashboardApi(module, clientProvider.get());
  }

  public static DashboardModule_ProvideDashboardApiFactory create(DashboardModule module,
      Provider<OkHttpClient> clientProvider) {
    return new DashboardModule_ProvideDashboardApiFactory(module, clientProvider);
  }

  public static DashboardApi provideDashboardApi(DashboardModule instance, OkHttpClient client) {
    return Preconditions.checkNotNullFromProvides(instance.provideDashboardApi(client));
  }
}
