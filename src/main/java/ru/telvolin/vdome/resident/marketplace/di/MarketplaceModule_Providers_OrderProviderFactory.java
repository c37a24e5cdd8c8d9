/*
 * Supplies an OrderProvider from a MarketPlaceComponent.Remote and a property identifier via
 * MarketplaceModule.Providers.orderProvider. create stores the module and the two providers, and
 * get resolves them on each call. The static orderProvider makes the module call and checks for
 * null.
 */
package ru.telvolin.vdome.resident.marketplace.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

import ru.telvolin.vdome.resident.marketplace.order.di.OrderProvider;

public final class MarketplaceModule_Providers_OrderProviderFactory implements Factory<OrderProvider> {
  private final MarketplaceModule.Providers module;

  private final Provider<MarketPlaceComponent.Remote> remoteProvider;

  /**
   * No Context is involved here. remote precedes the property identifier in the constructor, in
   * create, in get and in the static method.
   */
  private final Provider<String> propertyIdProvider;

  private MarketplaceModule_Providers_OrderProviderFactory(MarketplaceModule.Providers module,
      Provider<MarketPlaceComponent.Remote> remoteProvider, Provider<String> propertyIdProvider) {
    this.module = module;
    this.remoteProvider = remoteProvider;
    this.propertyIdProvider = propertyIdProvider;
  }

  @Override
  public OrderProvider get() {
    // remote is resolved before propertyId, and each call reaches the module again because nothing
    // is cached.
    return orderProvider(module, remoteProvider.get(), propertyIdProvider.get());
  }

  public static MarketplaceModule_Providers_OrderProviderFactory create(
      MarketplaceModule.Providers module, Provider<MarketPlaceComponent.Remote> remoteProvider,
      Provider<String> propertyIdProvider) {
    return new MarketplaceModule_Providers_OrderProviderFactory(module, remoteProvider, propertyIdProvider);
  }

  public static OrderProvider orderProvider(MarketplaceModule.Providers instance,
      MarketPlaceComponent.Remote remote, String propertyId) {
    // A null from the module raises a NullPointerException.
    return Preconditions.checkNotNullFromProvides(instance.orderProvider(remote, propertyId));
  }
}
