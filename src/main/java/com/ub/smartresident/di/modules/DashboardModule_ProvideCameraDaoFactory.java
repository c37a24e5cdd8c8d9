package com.ub.smartresident.di.modules;

import com.ub.smartresident.data.local.db.AppDatabase;
import com.ub.smartresident.data.local.db.dao.CameraDao;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

public final class DashboardModule_ProvideCameraDaoFactory implements Factory<CameraDao> {
  private final DashboardModule module;

  private final Provider<AppDatabase> dbProvider;

  private DashboardModule_ProvideCameraDaoFactory(DashboardModule module,
      Provider<AppDatabase> dbProvider) {
    this.module = module;
    this.dbProvider = dbProvider;
  }

  @Override
  public CameraDao get() {
    return provideCameraDao(module, dbProvider.get());
  }

  public static DashboardModule_ProvideCameraDaoFactory create(DashboardModule module,
      Provider<AppDatabase> dbProvider) {
    return new DashboardModule_ProvideCameraDaoFactory(module, dbProvider);
  }

  public static CameraDao provideCameraDao(DashboardModule instance, AppDatabase db) {
    return Preconditions.checkNotNullFromProvides(instance.provideCameraDao(db));
  }
}
