/*
 * Supplies a LocalDataRepository that RepositoryModule creates from an Android Context. get()
 * resolves the context provider and passes the result to the static provideLocalDataRepository.
 * That method returns the module's repository or throws NullPointerException on null.
 */
package com.ub.smartresidentworker.di.modules;

import android.content.Context;

import com.ub.smartresidentworker.repositories.LocalDataRepository;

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
    // Each call resolves the context and calls the module again, so a single shared repository
    // needs scoping outside this factory.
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
