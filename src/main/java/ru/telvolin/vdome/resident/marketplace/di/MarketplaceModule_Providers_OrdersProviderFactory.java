/*
 * Supplies an OrdersProvider from a context and a MarketPlaceComponent.Remote through
 * MarketplaceModule.Providers.ordersProvider; no identifiers are passed. create keeps the module
 * and both providers. get resolves them on each call and forwards to the static ordersProvider,
 * which checks the result for null.
 */
package ru.telvolin.vdome.resident.marketplace.di;

import android.content.Context;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

import ru.telvolin.vdome.resident.marketplace.orders.di.OrdersProvider;

public final class MarketplaceModule_Providers_OrdersProviderFactory implements Factory<OrdersProvider> {
  private final MarketplaceModule.Providers module;

  private final Provider<Context> contextProvider;

  private final Provider<MarketPlaceComponent.Remote> remoteProvider;

  private MarketplaceModule_Providers_OrdersProviderFactory(MarketplaceModule.Providers module,
      Provider<Context> contextProvider,
      Provider<MarketPlaceComponent.Remote> remoteProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
    this.remoteProvider = remoteProvider;
  }

  @Override
  public OrdersProvider get() {
    // Context is resolved before remote; if either provider throws, the module is not called.
    return ordersProvider(module, contextProvider.get(), remoteProvider.get());
  }

  public static MarketplaceModule_Providers_OrdersProviderFactory create(
      MarketplaceModule.Providers module, Provider<Context> contextProvider,
      Provider<MarketPlaceComponent.Remote> remoteProvider) {
    return new MarketplaceModule_Providers_OrdersProviderFactory(module, contextProvider, remoteProvider);
  }

  public static OrdersProvider ordersProvider(MarketplaceModule.Providers instance, Context context,
      MarketPlaceComponent.Remote remote) {
    // Rejects a null result from the module with a NullPointerException.
    return Preconditions.checkNotNullFromProvides(instance.ordersProvider(context, remote));
  }
}
