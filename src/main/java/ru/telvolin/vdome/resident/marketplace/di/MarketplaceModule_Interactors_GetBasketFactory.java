/*
 * Produces GetBasket instances. The factory holds the Interactors module plus a BasketProvider
 * provider. get resolves the BasketProvider and calls the static getBasket helper, which the
 * component also calls directly from its getGetBasket accessor. No result is cached between get
 * calls.
 */
package ru.telvolin.vdome.resident.marketplace.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

import ru.telvolin.vdome.resident.marketplace.basket.di.BasketProvider;
import ru.telvolin.vdome.resident.marketplace.basket.interactor.GetBasket;

public final class MarketplaceModule_Interactors_GetBasketFactory implements Factory<GetBasket> {
  private final MarketplaceModule.Interactors module;

  private final Provider<BasketProvider> basketProvider;

  private MarketplaceModule_Interactors_GetBasketFactory(MarketplaceModule.Interactors module,
      Provider<BasketProvider> basketProvider) {
    this.module = module;
    this.basketProvider = basketProvider;
  }

  @Override
  public GetBasket get() {
    return getBasket(module, basketProvider.get());
  }

  public static MarketplaceModule_Interactors_GetBasketFactory create(
      MarketplaceModule.Interactors module, Provider<BasketProvider> basketProvider) {
    return new MarketplaceModule_Interactors_GetBasketFactory(module, basketProvider);
  }

  public static GetBasket getBasket(MarketplaceModule.Interactors module,
      BasketProvider basketProvider) {
    // checkNotNullFromProvides makes a null returned by module.getBasket fail with
    // NullPointerException, so a GetBasket result is never null.
    return Preconditions.checkNotNullFromProvides(module.getBasket(basketProvider));
  }
}
