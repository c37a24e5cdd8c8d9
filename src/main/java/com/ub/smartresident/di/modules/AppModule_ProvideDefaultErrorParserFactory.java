/*
 * Builds the DefaultErrorParser binding for Dagger from AppModule plus a NavigationRouter
 * provider. create() captures both, and on each get() the router is pulled from its provider and
 * passed with the module to the static helper. That helper calls provideDefaultErrorParser and
 * rejects null.
 */
package com.ub.smartresident.di.modules;

import com.ub.smartresident.router.NavigationRouter;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

import ru.telvolin.vdome.core.backend.models.error.DefaultErrorParser;

public final class AppModule_ProvideDefaultErrorParserFactory implements Factory<DefaultErrorParser> {

    private final AppModule module;

    /**
     * Held as a Provider rather than a router, so the router is resolved only when a parser is
     * requested, not when the factory is built.
     */
    private final Provider<NavigationRouter> navigationRouterProvider;

    private AppModule_ProvideDefaultErrorParserFactory(
            AppModule module,
            Provider<NavigationRouter> navigationRouterProvider) {
        this.module = module;
        this.navigationRouterProvider = navigationRouterProvider;
    }

    @Override
    public DefaultErrorParser get() {
        return provideDefaultErrorParser(this.module, this.navigationRouterProvider.get());
    }

    public static AppModule_ProvideDefaultErrorParserFactory create(
            AppModule module,
            Provider<NavigationRouter> navigationRouterProvider) {
        return new AppModule_ProvideDefaultErrorParserFactory(module, navigationRouterProvider);
    }

    public static DefaultErrorParser provideDefaultErrorParser(
            AppModule instance,
            NavigationRouter navigationRouter) {
        return Preconditions.checkNotNullFromProvides(instance.provideDefaultErrorParser(navigationRouter));
    }
}
