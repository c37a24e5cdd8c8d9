/*
 * Produces SubtractItem instances. The factory stores the Interactors module and a BasketProvider
 * provider, and every get resolves the BasketProvider and passes it to subtractItem, which calls
 * the module's subtractItem method. The factory itself caches nothing, so sharing across calls
 * depends only on the provider it was given.
 */
package ru.telvolin.vdome.resident.marketplace.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

import ru.telvolin.vdome.resident.marketplace.basket.di.BasketProvider;
import ru.telvolin.vdome.resident.marketplace.basket.interactor.SubtractItem;

public final class MarketplaceModule_Interactors_SubtractItemFactory implements Factory<SubtractItem> {
  private final MarketplaceModule.Interactors module;

  private final Provider<BasketProvider> basketProvider;

  private MarketplaceModule_Interactors_SubtractItemFactory(MarketplaceModule.Interactors module,
      Provider<BasketProvider> basketProvider) {
    this.module = module;
    this.basketProvider = basketProvider;
  }

  @Override
  public SubtractItem get() {
    return subtractItem(module, basketProvider.get());
  }

  public static MarketplaceModule_Interactors_SubtractItemFactory create(
      MarketplaceModule.Interactors module, Provider<BasketProvider> basketProvider) {
    return new MarketplaceModule_Interactors_SubtractItemFactory(module, basketProvider);
  }

  public static SubtractItem subtractItem(MarketplaceModule.Interactors module,
      BasketProvider basketProvider) {
    // checkNotNullFromProvides throws NullPointerException when module.subtractItem returns null,
    // so a returned SubtractItem is never null.
    return Preconditions.checkNotNullFromProvides(module.subtractItem(basketProvider));
  }
}
