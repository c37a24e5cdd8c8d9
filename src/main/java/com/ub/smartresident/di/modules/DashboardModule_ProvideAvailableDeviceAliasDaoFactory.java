package com.ub.smartresident.di.modules;

import com.ub.smartresident.data.local.db.AppDatabase;
import com.ub.smartresident.data.local.db.dao.AvailableDeviceAliasDao;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

public final class DashboardModule_ProvideAvailableDeviceAliasDaoFactory implements Factory<AvailableDeviceAliasDao> {
  private final DashboardModule module;

  private final Provider<AppDatabase> dbProvider;

  private DashboardModule_ProvideAvailableDeviceAliasDaoFactory(DashboardModule module,
      Provider<AppDatabase> dbProvider) {
    this.module = module;
    this.dbProvider = dbProvider;
  }

  @Override
  public AvailableDeviceAliasDao get() {
    return provideAvailableDeviceAliasDao(module, dbProvider.get());
  }

  public static DashboardModule_ProvideAvailableDeviceAliasDaoFactory create(DashboardModule module,
      Provider<AppDatabase> dbProvider) {
    return new DashboardModule_ProvideAvailableDeviceAliasDaoFactory(module, dbProvider);
  }

  public static AvailableDeviceAliasDao provideAvailableDeviceAliasDao(DashboardModule instance,
      AppDatabase db) {
    return Preconditions.checkNotNullFromProvides(instance.provideAvailableDeviceAliasDao(db));
  }
}
