package com.ub.smartresident.di.modules;

import android.content.Context;

import com.ub.smartresident.repositories.LocalDataRepository;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

public final class HiltRepositoryModule_ProvideHiltLocalDataRepositoryFactory implements Factory<LocalDataRepository> {
  private final HiltRepositoryModule module;

  private final Provider<Context> contextProvider;

  private HiltRepositoryModule_ProvideHiltLocalDataRepositoryFactory(HiltRepositoryModule module,
      Provider<Context> contextProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
  }

  @Override
  public LocalDataRepository get() {
    return provideHiltLocalDataRepository(module, contextProvider.get());
  }

  public static HiltRepositoryModule_ProvideHiltLocalDataRepositoryFactory create(
      HiltRepositoryModule module, Provider<Context> contextProvider) {
    return new HiltRepositoryModule_ProvideHiltLocalDataRepositoryFactory(module, contextProvider);
  }

  public static LocalDataRepository provideHiltLocalDataRepository(HiltRepositoryModule instance,
      Context context) {
    return Preconditions.checkNotNullFromProvides(instance.provideHiltLocalDataRepository(context));
  }
}
