package com.ub.smartresident.di.modules;

import android.content.Context;

import com.ub.smartresident.repositories.LocalDataRepository;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

public final class RepositoryModuleDagger_ProvideLocalDataRepositoryFactory implements Factory<LocalDataRepository> {
  private final RepositoryModuleDagger module;

  private final Provider<Context> contextProvider;

  private RepositoryModuleDagger_ProvideLocalDataRepositoryFactory(RepositoryModuleDagger module,
      Provider<Context> contextProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
  }

  @Override
  public LocalDataRepository get() {
    return provideLocalDataRepository(module, contextProvider.get());
  }

  public static RepositoryModuleDagger_ProvideLocalDataRepositoryFactory create(
      RepositoryModuleDagger module, Provider<Context> contextProvider) {
    return new RepositoryModuleDagger_ProvideLocalDataRepositoryFactory(module, contextProvider);
  }

  public static LocalDataRepository provideLocalDataRepository(RepositoryModuleDagger instance,
      Context context) {
    return Preconditions.checkNotNullFromProvides(instance.provideLocalDataRepository(context));
  }
}
