/*
 * Produces DeleteBasket instances. get obtains a BasketProvider from the stored provider and
 * passes it, together with the stored Interactors module, to deleteBasket, which calls the
 * module's deleteBasket method. No result is kept, so each get runs that module method again
 * against whatever the BasketProvider provider returns.
 */
package ru.telvolin.vdome.resident.marketplace.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

import ru.telvolin.vdome.resident.marketplace.basket.di.BasketProvider;
import ru.telvolin.vdome.resident.marketplace.basket.interactor.DeleteBasket;

public final class MarketplaceModule_Interactors_DeleteBasketFactory implements Factory<DeleteBasket> {
  private final MarketplaceModule.Interactors module;

  private final Provider<BasketProvider> basketProvider;

  private MarketplaceModule_Interactors_DeleteBasketFactory(MarketplaceModule.Interactors module,
      Provider<BasketProvider> basketProvider) {
    this.module = module;
    this.basketProvider = basketProvider;
  }

  @Override
  public DeleteBasket get() {
    return deleteBasket(module, basketProvider.get());
  }

  public static MarketplaceModule_Interactors_DeleteBasketFactory create(
      MarketplaceModule.Interactors module, Provider<BasketProvider> basketProvider) {
    return new MarketplaceModule_Interactors_DeleteBasketFactory(module, basketProvider);
  }

  public static DeleteBasket deleteBasket(MarketplaceModule.Interactors module,
      BasketProvider basketProvider) {
    // A null result from module.deleteBasket is turned into a NullPointerException here instead of
    // being returned to the caller.
    return Preconditions.checkNotNullFromProvides(module.deleteBasket(basketProvider));
  }
}
