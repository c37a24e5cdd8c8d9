package com.ub.smartresident.di.modules;

import android.content.Context;

import com.ub.smartresidentworker.repositories.LocalDataRepository;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

public final class RepositoryModuleDagger_ProvideWorkerLocalDataRepositoryFactory implements Factory<LocalDataRepository> {
  private final RepositoryModuleDagger module;

  private final Provider<Context> contextProvider;

  private RepositoryModuleDagger_ProvideWorkerLocalDataRepositoryFactory(RepositoryModuleDagger module,
      Provider<Context> contextProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
  }

  @Override
  public LocalDataRepository get() {
    return provideWorkerLocalDataRepository(module, contextProvider.get());
  }

  public static RepositoryModuleDagger_ProvideWorkerLocalDataRepositoryFactory create(
      RepositoryModuleDagger module, Provider<Context> contextProvider) {
    return new RepositoryModuleDagger_ProvideWorkerLocalDataRepositoryFactory(module, contextProvider);
  }

  public static LocalDataRepository provideWorkerLocalDataRepository(RepositoryModuleDagger instance,
      Context context) {
    return Preconditions.checkNotNullFromProvides(instance.provideWorkerLocalDataRepository(context));
  }
}
