/*
 * Supplies a Function0<String> host supplier to Dagger by handing a stand-version supplier and an
 * Android Context to ApolloClientModule.host. get() reads both providers on every call and builds
 * a new result each time, so nothing is cached here. The static create and host methods let
 * callers build the factory or run the module method without holding an instance.
 */
package ru.telvolin.cashback_sdk.di.networkmodules.common;

import android.content.Context;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import kotlin.jvm.functions.Function0;

import ru.telvolin.cashback_sdk.providers.CashbackAppProvider;

public final class ApolloClientModule_HostFactory implements Factory<Function0<String>> {
  private final ApolloClientModule module;

  private final Provider<Function0<CashbackAppProvider.StandVersion>> standVersionProvider;

  private final Provider<Context> contextProvider;

  public ApolloClientModule_HostFactory(ApolloClientModule module,
      Provider<Function0<CashbackAppProvider.StandVersion>> standVersionProvider,
      Provider<Context> contextProvider) {
    this.module = module;
    this.standVersionProvider = standVersionProvider;
    this.contextProvider = contextProvider;
  }

  @Override
  public Function0<String> get() {
    // Both providers are read at call time, not at construction, so their own scoping decides
    // whether the same supplier and Context come back on each call.
    return host(module, standVersionProvider.get(), contextProvider.get());
  }

  public static ApolloClientModule_HostFactory create(ApolloClientModule module,
      Provider<Function0<CashbackAppProvider.StandVersion>> standVersionProvider,
      Provider<Context> contextProvider) {
    return new ApolloClientModule_HostFactory(module, standVersionProvider, contextProvider);
  }

  public static Function0<String> host(ApolloClientModule instance,
      Function0<CashbackAppProvider.StandVersion> standVersionProvider, Context context) {
    // A null from the module method becomes a NullPointerException here instead of reaching the
    // code that is injected.
    return Preconditions.checkNotNullFromProvides(instance.host(standVersionProvider, context));
  }
}
