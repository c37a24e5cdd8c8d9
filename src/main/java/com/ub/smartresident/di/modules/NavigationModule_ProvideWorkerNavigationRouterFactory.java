package com.ub.smartresident.di.modules;

import android.content.Context;

import com.ub.smartresidentworker.repositories.LocalDataRepository;
import com.ub.smartresidentworker.router.NavigationRouter;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

public final class NavigationModule_ProvideWorkerNavigationRouterFactory implements Factory<NavigationRouter> {
  private final NavigationModule module;

  private final Provider<Context> contextProvider;

  private final Provider<LocalDataRepository> localDataRepositoryProvider;

  private NavigationModule_ProvideWorkerNavigationRouterFactory(NavigationModule module,
      Provider<Context> contextProvider,
      Provider<LocalDataRepository> localDataRepositoryProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
    this.localDataRepositoryProvider = localDataRepositoryProvider;
  }

  @Override
  public NavigationRouter get() {
    return provideWorkerNavigationRouter(module, contextProvider.get(), localDataRepositoryProvider.get());
  }

  public static NavigationModule_ProvideWorkerNavigationRouterFactory create(NavigationModule module,
      Provider<Context> contextProvider,
      Provider<LocalDataRepository> localDataRepositoryProvider) {
    return new NavigationModule_ProvideWorkerNavigationRouterFactory(module, contextProvider, localDataRepositoryProvider);
  }

  public static NavigationRouter provideWorkerNavigationRouter(NavigationModule instance,
      Context context, LocalDataRepository localDataRepository) {
    return Preconditions.checkNotNullFromProvides(instance.provideWorkerNavigationRouter(context, localDataRepository));
  }
}
