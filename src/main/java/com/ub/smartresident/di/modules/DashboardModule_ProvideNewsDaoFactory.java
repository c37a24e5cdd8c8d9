package com.ub.smartresident.di.modules;

import com.ub.smartresident.data.local.db.AppDatabase;
import com.ub.smartresident.data.local.db.dao.NewsDao;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

public final class DashboardModule_ProvideNewsDaoFactory implements Factory<NewsDao> {
  private final DashboardModule module;

  private final Provider<AppDatabase> dbProvider;

  private DashboardModule_ProvideNewsDaoFactory(DashboardModule module,
      Provider<AppDatabase> dbProvider) {
    this.module = module;
    this.dbProvider = dbProvider;
  }

  @Override
  public NewsDao get() {
    return provideNewsDao(module, dbProvider.get());
  }

  public static DashboardModule_ProvideNewsDaoFactory create(DashboardModule module,
      Provider<AppDatabase> dbProvider) {
    return new DashboardModule_ProvideNewsDaoFactory(module, dbProvider);
  }

  public static NewsDao provideNewsDao(DashboardModule instance, AppDatabase db) {
    return Preconditions.checkNotNullFromProvides(instance.provideNewsDao(db));
  }
}
