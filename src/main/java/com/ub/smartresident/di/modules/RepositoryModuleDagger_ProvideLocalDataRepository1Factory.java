package com.ub.smartresident.di.modules;

import android.content.Context;

import com.ub.smartresidentworker.repositories.LocalDataRepository;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

public final class RepositoryModuleDagger_ProvideLocalDataRepository1Factory implements Factory<LocalDataRepository> {
  private final RepositoryModuleDagger module;

  private final Provider<Context> contextProvider;

  private RepositoryModuleDagger_ProvideLocalDataRepository1Factory(RepositoryModuleDagger module,
      Provider<Context> contextProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
  }

  @Override
  public LocalDataRepository get() {
    return provideLocalDataRepository1(module, contextProvider.get());
  }

  public static RepositoryModuleDagger_ProvideLocalDataRepository1Factory create(
      RepositoryModuleDagger module, Provider<Context> contextProvider) {
    return new RepositoryModuleDagger_ProvideLocalDataRepository1Factory(module, contextProvider);
  }

  public static LocalDataRepository provideLocalDataRepository1(RepositoryModuleDagger instance,
      Context context) {
    return Preconditions.checkNotNullFromProvides(instance.provideLocalDataRepository1(context));
  }
}
