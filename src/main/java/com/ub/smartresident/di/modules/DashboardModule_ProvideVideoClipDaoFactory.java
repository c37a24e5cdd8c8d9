package com.ub.smartresident.di.modules;

import com.ub.smartresident.data.local.db.AppDatabase;
import com.ub.smartresident.data.local.db.dao.VideoClipDao;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

public final class DashboardModule_ProvideVideoClipDaoFactory implements Factory<VideoClipDao> {
  private final DashboardModule module;

  private final Provider<AppDatabase> dbProvider;

  private DashboardModule_ProvideVideoClipDaoFactory(DashboardModule module,
      Provider<AppDatabase> dbProvider) {
    this.module = module;
    this.dbProvider = dbProvider;
  }

  @Override
  public VideoClipDao get() {
    return provideVideoClipDao(module, dbProvider.get());
  }

  public static DashboardModule_ProvideVideoClipDaoFactory create(DashboardModule module,
      Provider<AppDatabase> dbProvider) {
    return new DashboardModule_ProvideVideoClipDaoFactory(module, dbProvider);
  }

  public static VideoClipDao provideVideoClipDao(DashboardModule instance, AppDatabase db) {
    return Preconditions.checkNotNullFromProvides(instance.provideVideoClipDao(db));
  }
}
