package com.ub.smartresident.di.modules;

import android.content.Context;

import com.ub.smartresident.repositories.LocalDataRepository;
import com.ub.smartresident.router.NavigationRouter;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

public final class NavigationModule_ProvideNavigationRouterFactory implements Factory<NavigationRouter> {
  private final NavigationModule module;

  private final Provider<Context> contextProvider;

  private final Provider<LocalDataRepository> localDataRepositoryProvider;

  private NavigationModule_ProvideNavigationRouterFactory(NavigationModule module,
      Provider<Context> contextProvider,
      Provider<LocalDataRepository> localDataRepositoryProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
    this.localDataRepositoryProvider = localDataRepositoryProvider;
  }

  @Override
  public NavigationRouter get() {
    return provideNavigationRouter(module, contextProvider.get(), localDataRepositoryProvider.get());
  }

  public static NavigationModule_ProvideNavigationRouterFactory create(NavigationModule module,
      Provider<Context> contextProvider,
      Provider<LocalDataRepository> localDataRepositoryProvider) {
    return new NavigationModule_ProvideNavigationRouterFactory(module, contextProvider, localDataRepositoryProvider);
  }

  public static NavigationRouter provideNavigationRouter(NavigationModule instance, Context context,
      LocalDataRepository localDataRepository) {
    return Preconditions.checkNotNullFromProvides(instance.provideNavigationRouter(context, localDataRepository));
  }
}
