package com.ub.smartresident.di.modules;

import com.ub.smartresident.data.local.db.AppDatabase;
import com.ub.smartresident.data.local.db.dao.CompanyInfoDao;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

public final class DashboardModule_ProvideCompanyInfoDaoFactory implements Factory<CompanyInfoDao> {
  private final DashboardModule module;

  private final Provider<AppDatabase> dbProvider;

  private DashboardModule_ProvideCompanyInfoDaoFactory(DashboardModule module,
      Provider<AppDatabase> dbProvider) {
    this.module = module;
    this.dbProvider = dbProvider;
  }

  @Override
  public CompanyInfoDao get() {
    return provideCompanyInfoDao(module, dbProvider.get());
  }

  public static DashboardModule_ProvideCompanyInfoDaoFactory create(DashboardModule module,
      Provider<AppDatabase> dbProvider) {
    return new DashboardModule_ProvideCompanyInfoDaoFactory(module, dbProvider);
  }

  public static CompanyInfoDao provideCompanyInfoDao(DashboardModule instance, AppDatabase db) {
    return Preconditions.checkNotNullFromProvides(instance.provideCompanyInfoDao(db));
  }
}
