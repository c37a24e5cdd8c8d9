package com.ub.smartresident.di.modules;

import com.ub.smartresident.data.local.db.AppDatabase;
import com.ub.smartresident.data.local.db.dao.ResidentFlatDao;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

public final class DashboardModule_ProvideResidentFlatDaoFactory implements Factory<ResidentFlatDao> {
  private final DashboardModule module;

  private final Provider<AppDatabase> dbProvider;

  private DashboardModule_ProvideResidentFlatDaoFactory(DashboardModule module,
      Provider<AppDatabase> dbProvider) {
    this.module = module;
    this.dbProvider = dbProvider;
  }

  @Override
  public ResidentFlatDao get() {
    return provideResidentFlatDao(module, dbProvider.get());
  }

  public static DashboardModule_ProvideResidentFlatDaoFactory create(DashboardModule module,
      Provider<AppDatabase> dbProvider) {
    return new DashboardModule_ProvideResidentFlatDaoFactory(module, dbProvider);
  }

  public static ResidentFlatDao provideResidentFlatDao(DashboardModule instance, AppDatabase db) {
    return Preconditions.checkNotNullFromProvides(instance.provideResidentFlatDao(db));
  }
}
