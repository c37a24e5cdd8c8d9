/*
 * Produces AddItem instances for the dependency graph. The factory keeps the Interactors module
 * and a BasketProvider provider, and get fetches the BasketProvider and passes both to addItem,
 * which delegates to the module's addItem method. Nothing is cached here, so that module method
 * runs on every get.
 */
package ru.telvolin.vdome.resident.marketplace.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

import ru.telvolin.vdome.resident.marketplace.basket.di.BasketProvider;
import ru.telvolin.vdome.resident.marketplace.basket.interactor.AddItem;

public final class MarketplaceModule_Interactors_AddItemFactory implements Factory<AddItem> {
  private final MarketplaceModule.Interactors module;

  private final Provider<BasketProvider> basketProvider;

  private MarketplaceModule_Interactors_AddItemFactory(MarketplaceModule.Interactors module,
      Provider<BasketProvider> basketProvider) {
    this.module = module;
    this.basketProvider = basketProvider;
  }

  @Override
  public AddItem get() {
    return addItem(module, basketProvider.get());
  }

  public static MarketplaceModule_Interactors_AddItemFactory create(
      MarketplaceModule.Interactors module, Provider<BasketProvider> basketProvider) {
    return new MarketplaceModule_Interactors_AddItemFactory(module, basketProvider);
  }

  public static AddItem addItem(MarketplaceModule.Interactors module, BasketProvider basketProvider) {
    // checkNotNullFromProvides throws NullPointerException if the module method returns null, so
    // callers never receive a null AddItem.
    return Preconditions.checkNotNullFromProvides(module.addItem(basketProvider));
  }
}
