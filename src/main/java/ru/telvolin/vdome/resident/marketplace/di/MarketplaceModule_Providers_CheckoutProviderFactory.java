/*
 * Produces a CheckoutProvider from a context, company and property identifiers, a
 * MarketPlaceComponent.Remote and two basket operations, GetBasket and DeleteBasket. These are
 * handed to MarketplaceModule.Providers.checkoutProvider. The module and six providers are set
 * once through create. Each get resolves all six and delegates to the static checkoutProvider,
 * which makes the module call and rejects a null result.
 */
package ru.telvolin.vdome.resident.marketplace.di;

import android.content.Context;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

import ru.telvolin.vdome.resident.marketplace.basket.interactor.DeleteBasket;
import ru.telvolin.vdome.resident.marketplace.basket.interactor.GetBasket;
import ru.telvolin.vdome.resident.marketplace.checkout.di.CheckoutProvider;

public final class MarketplaceModule_Providers_CheckoutProviderFactory implements Factory<CheckoutProvider> {
  private final MarketplaceModule.Providers module;

  private final Provider<Context> contextProvider;

  private final Provider<String> companyIdProvider;

  /**
   * companyIdProvider and propertyIdProvider are both Provider<String>, so their position in
   * create and the constructor is the only thing keeping them apart; a swap compiles without
   * error.
   */
  private final Provider<String> propertyIdProvider;

  private final Provider<MarketPlaceComponent.Remote> remoteProvider;

  private final Provider<GetBasket> getBasketProvider;

  /**
   * DeleteBasket, like the other dependencies, is resolved only when get runs, not when the
   * factory is built.
   */
  private final Provider<DeleteBasket> deleteBasketProvider;

  private MarketplaceModule_Providers_CheckoutProviderFactory(MarketplaceModule.Providers module,
      Provider<Context> contextProvider, Provider<String> companyIdProvider,
      Provider<String> propertyIdProvider, Provider<MarketPlaceComponent.Remote> remoteProvider,
      Provider<GetBasket> getBasketProvider, Provider<DeleteBasket> deleteBasketProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
    this.companyIdProvider = companyIdProvider;
    this.propertyIdProvider = propertyIdProvider;
    this.remoteProvider = remoteProvider;
    this.getBasketProvider = getBasketProvider;
    this.deleteBasketProvider = deleteBasketProvider;
  }

  @Override
  public CheckoutProvider get() {
    // remote is resolved before the two basket operations, following the parameter order of
    // checkoutProvider and the module method. An exception from any provider stops the remaining
    // ones and skips the module call.
    return checkoutProvider(module, contextProvider.get(), companyIdProvider.get(), propertyIdProvider.get(), remoteProvider.get(), getBasketProvider.get(), deleteBasketProvider.get());
  }

  public static MarketplaceModule_Providers_CheckoutProviderFactory create(
      MarketplaceModule.Providers module, Provider<Context> contextProvider,
      Provider<String> companyIdProvider, Provider<String> propertyIdProvider,
      Provider<MarketPlaceComponent.Remote> remoteProvider,
      Provider<GetBasket> getBasketProvider, Provider<DeleteBasket> deleteBasketProvider) {
    return new MarketplaceModule_Providers_CheckoutProviderFactory(module, contextProvider, companyIdProvider, propertyIdProvider, remoteProvider, getBasketProvider, deleteBasketProvider);
  }

  public static CheckoutProvider checkoutProvider(MarketplaceModule.Providers instance,
      Context context, String companyId, String propertyId, MarketPlaceComponent.Remote remote,
      GetBasket getBasket, DeleteBasket deleteBasket) {
    // A null from the module method raises a NullPointerException, so the returned
    // CheckoutProvider is never null.
    return Preconditions.checkNotNullFromProvides(instance.checkoutProvider(context, companyId, propertyId, remote, getBasket, deleteBasket));
  }
}
