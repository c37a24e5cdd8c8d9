/*
 * Turns a BasketProvider into a BuildBasketRoute through
 * MarketplaceModule.Routes.buildBasketRoute. The single dependency arrives through a Provider, so
 * a BasketProvider is requested only when get runs. The static buildBasketRoute makes the module
 * call and refuses a null result.
 */
package ru.telvolin.vdome.resident.marketplace.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

import ru.telvolin.vdome.resident.marketplace.basket.di.BasketProvider;
import ru.telvolin.vdome.resident.marketplace.basket.interactor.BuildBasketRoute;

public final class MarketplaceModule_Routes_BuildBasketRouteFactory implements Factory<BuildBasketRoute> {
  private final MarketplaceModule.Routes module;

  /**
   * Whether each get receives a new or a shared BasketProvider depends on the provider passed to
   * create.
   */
  private final Provider<BasketProvider> basketProvider;

  private MarketplaceModule_Routes_BuildBasketRouteFactory(MarketplaceModule.Routes module,
      Provider<BasketProvider> basketProvider) {
    this.module = module;
    this.basketProvider = basketProvider;
  }

  @Override
  public BuildBasketRoute get() {
    // No caching: every call resolves the BasketProvider and invokes the module again.
    return buildBasketRoute(module, basketProvider.get());
  }

  public static MarketplaceModule_Routes_BuildBasketRouteFactory create(
      MarketplaceModule.Routes module, Provider<BasketProvider> basketProvider) {
    return new MarketplaceModule_Routes_BuildBasketRouteFactory(module, basketProvider);
  }

  public static BuildBasketRoute buildBasketRoute(MarketplaceModule.Routes instance,
      BasketProvider basketProvider) {
    // A null from the module causes a NullPointerException.
    return Preconditions.checkNotNullFromProvides(instance.buildBasketRoute(basketProvider));
  }
}
