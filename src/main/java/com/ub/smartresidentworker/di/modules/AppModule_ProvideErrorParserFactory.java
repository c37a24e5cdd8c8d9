/*
 * Supplies a DefaultErrorParser by asking AppModule to build one from a NavigationRouter. The
 * static create method pairs the module with a router provider. get() resolves that provider and
 * passes the router to the static provideErrorParser, which returns the module's result or throws
 * NullPointerException if the module returned null.
 */
package com.ub.smartresidentworker.di.modules;

import com.ub.smartresidentworker.router.NavigationRouter;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

import ru.telvolin.vdome.core.backend.models.error.DefaultErrorParser;

public final class AppModule_ProvideErrorParserFactory implements Factory<DefaultErrorParser> {
  private final AppModule module;

  private final Provider<NavigationRouter> navigationRouterProvider;

  private AppModule_ProvideErrorParserFactory(AppModule module,
      Provider<NavigationRouter> navigationRouterProvider) {
    this.module = module;
    this.navigationRouterProvider = navigationRouterProvider;
  }

  @Override
  public DefaultErrorParser get() {
    // Nothing is cached here: every get() resolves the router again and asks the module for a new
    // result.
    return provideErrorParser(module, navigationRouterProvider.get());
  }

  public static AppModule_ProvideErrorParserFactory create(AppModule module,
      Provider<NavigationRouter> navigationRouterProvider) {
    return new AppModule_ProvideErrorParserFactory(module, navigationRouterProvider);
  }

  public static DefaultErrorParser provideErrorParser(AppModule instance,
      NavigationRouter navigationRouter) {
    return Preconditions.checkNotNullFromProvides(instance.provideErrorParser(navigationRouter));
  }
}
