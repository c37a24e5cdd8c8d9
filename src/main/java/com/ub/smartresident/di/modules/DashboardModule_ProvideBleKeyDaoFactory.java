package com.ub.smartresident.di.modules;

import com.ub.smartresident.data.local.db.AppDatabase;
import com.ub.smartresident.data.local.db.dao.BleKeyDao;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

public final class DashboardModule_ProvideBleKeyDaoFactory implements Factory<BleKeyDao> {
  private final DashboardModule module;

  private final Provider<AppDatabase> dbProvider;

  private DashboardModule_ProvideBleKeyDaoFactory(DashboardModule module,
      Provider<AppDatabase> dbProvider) {
    this.module = module;
    this.dbProvider = dbProvider;
  }

  @Override
  public BleKeyDao get() {
    return provideBleKeyDao(module, dbProvider.get());
  }

  public static DashboardModule_ProvideBleKeyDaoFactory create(DashboardModule module,
      Provider<AppDatabase> dbProvider) {
    return new DashboardModule_ProvideBleKeyDaoFactory(module, dbProvider);
  }

  public static BleKeyDao provideBleKeyDao(DashboardModule instance, AppDatabase db) {
    return Preconditions.checkNotNullFromProvides(instance.provideBleKeyDao(db));
  }
}
