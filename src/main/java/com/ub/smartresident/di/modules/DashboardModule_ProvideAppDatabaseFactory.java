package com.ub.smartresident.di.modules;

import android.content.Context;

import com.ub.smartresident.data.local.db.AppDatabase;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

public final class DashboardModule_ProvideAppDatabaseFactory implements Factory<AppDatabase> {
  private final DashboardModule module;

  private final Provider<Context> contextProvider;

  private DashboardModule_ProvideAppDatabaseFactory(DashboardModule module,
      Provider<Context> contextProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
  }

  @Override
  public AppDatabase get() {
    return provideAppDatabase(module, contextProvider.get());
  }

  public static DashboardModule_ProvideAppDatabaseFactory create(DashboardModule module,
      Provider<Context> contextProvider) {
    return new DashboardModule_ProvideAppDatabaseFactory(module, contextProvider);
  }

  public static AppDatabase provideAppDatabase(DashboardModule instance, Context context) {
    return Preconditions.checkNotNullFromProvides(instance.provideAppDatabase(context));
  }
}
