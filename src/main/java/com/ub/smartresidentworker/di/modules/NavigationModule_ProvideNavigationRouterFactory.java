/*
 * Supplies a NavigationRouter that NavigationModule builds from an Android Context and a
 * LocalDataRepository. Both providers are held from create until get(), which resolves them and
 * passes them, context first, to the static provideNavigationRouter. That static method also works
 * with already-resolved arguments, and it turns a null module result into a NullPointerException.
 */
package com.ub.smartresidentworker.di.modules;

import android.content.Context;

import com.ub.smartresidentworker.repositories.LocalDataRepository;
import com.ub.smartresidentworker.router.NavigationRouter;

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
    // Java evaluates arguments left to right, so the context provider is asked first. If it
    // throws, the repository provider is never resolved.
    return provideNavigationRouter(module, contextProvider.get(), localDataRepositoryProvider.get());
  }

  public static NavigationModule_ProvideNavigationRouterFactory create(NavigationModule module,
      Provider<Context> contextProvider,
      Provider<LocalDataRepository> localDataRepositoryProvider) {
    return new NavigationModule_ProvideNavigationRouterFactory(module, contextProvider, localDataRepositoryProvider);
  }

  public static NavigationRouter provideNavigationRouter(NavigationModule instance,
      Context context, LocalDataRepository localDataRepository) {
    // Returns the module's router unchanged when it is non-null.
    return Preconditions.checkNotNullFromProvides(instance.provideNavigationRouter(context, localDataRepository));
  }
}
