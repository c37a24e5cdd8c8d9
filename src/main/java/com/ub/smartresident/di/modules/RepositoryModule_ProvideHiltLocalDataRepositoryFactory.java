package com.ub.smartresident.di.modules;

import android.content.Context;

import com.ub.smartresident.repositories.LocalDataRepository;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

public final class RepositoryModule_ProvideHiltLocalDataRepositoryFactory implements Factory<LocalDataRepository> {
  private final RepositoryModule module;

  private final Provider<Context> contextProvider;

  private RepositoryModule_ProvideHiltLocalDataRepositoryFactory(RepositoryModule module,
      Provider<Context> contextProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
  }

  @Override
  public LocalDataRepository get() {
    return provideHiltLocalDataRepository(module, contextProvider.get());
  }

  public static RepositoryModule_ProvideHiltLocalDataRepositoryFactory create(
      RepositoryModule module, Provider<Context> contextProvider) {
    return new RepositoryModule_ProvideHiltLocalDataRepositoryFactory(module, contextProvider);
  }

  public static LocalDataRepository provideHiltLocalDataRepository(RepositoryModule instance,
      Context context) {
    return Preconditions.checkNotNullFromProvides(instance.provideHiltLocalDataRepository(context));
  }
}
