/*
 * Turns a CheckoutProvider into a BuildCheckoutRoute through
 * MarketplaceModule.Routes.buildCheckoutRoute. create stores the module and one provider. get
 * resolves a CheckoutProvider on each call and passes it to the static buildCheckoutRoute, which
 * makes the module call and refuses a null result.
 */
package ru.telvolin.vdome.resident.marketplace.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

import ru.telvolin.vdome.resident.marketplace.checkout.di.CheckoutProvider;
import ru.telvolin.vdome.resident.marketplace.checkout.interactor.BuildCheckoutRoute;

public final class MarketplaceModule_Routes_BuildCheckoutRouteFactory implements Factory<BuildCheckoutRoute> {
  private final MarketplaceModule.Routes module;

  /**
   * Whether each get receives a new or a shared CheckoutProvider depends on the provider passed to
   * create.
   */
  private final Provider<CheckoutProvider> checkoutProvider;

  private MarketplaceModule_Routes_BuildCheckoutRouteFactory(MarketplaceModule.Routes module,
      Provider<CheckoutProvider> checkoutProvider) {
    this.module = module;
    this.checkoutProvider = checkoutProvider;
  }

  @Override
  public BuildCheckoutRoute get() {
    // Each call resolves the CheckoutProvider and invokes the module again; if the provider
    // throws, the module is not called.
    return buildCheckoutRoute(module, checkoutProvider.get());
  }

  public static MarketplaceModule_Routes_BuildCheckoutRouteFactory create(
      MarketplaceModule.Routes module, Provider<CheckoutProvider> checkoutProvider) {
    return new MarketplaceModule_Routes_BuildCheckoutRouteFactory(module, checkoutProvider);
  }

  public static BuildCheckoutRoute buildCheckoutRoute(MarketplaceModule.Routes instance,
      CheckoutProvider checkoutProvider) {
    // A null from the module causes a NullPointerException.
    return Preconditions.checkNotNullFromProvides(instance.buildCheckoutRoute(checkoutProvider));
  }
}
