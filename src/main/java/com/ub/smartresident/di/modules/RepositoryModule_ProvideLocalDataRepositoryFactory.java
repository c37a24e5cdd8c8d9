package com.ub.smartresident.di.modules;

import android.content.Context;

import com.ub.smartresident.repositories.LocalDataRepository;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

public final class RepositoryModule_ProvideLocalDataRepositoryFactory implements Factory<LocalDataRepository> {
  private final RepositoryModule module;

  private final Provider<Context> contextProvider;

  private RepositoryModule_ProvideLocalDataRepositoryFactory(RepositoryModule module,
      Provider<Context> contextProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
  }

  @Override
  public LocalDataRepository get() {
    return provideLocalDataRepository(module, contextProvider.get());
  }

  public static RepositoryModule_ProvideLocalDataRepositoryFactory create(RepositoryModule module,
      Provider<Context> contextProvider) {
    return new RepositoryModule_ProvideLocalDataRepositoryFactory(module, contextProvider);
  }

  public static LocalDataRepository provideLocalDataRepository(RepositoryModule instance,
      Context context) {
    return Preconditions.checkNotNullFromProvides(instance.provideLocalDataRepository(context));
  }
}
