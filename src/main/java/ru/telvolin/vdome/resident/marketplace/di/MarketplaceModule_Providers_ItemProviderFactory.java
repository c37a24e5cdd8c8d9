/*
 * Creates an ItemProvider from a context, a company identifier, the basket operations GetBasket,
 * AddItem and SubtractItem, and a MarketPlaceComponent.Remote. It calls
 * MarketplaceModule.Providers.itemProvider with them. create is the only entry point and stores
 * the module and six providers. get resolves them afresh each time and forwards to the static
 * itemProvider, which makes the module call and checks for null.
 */
package ru.telvolin.vdome.resident.marketplace.di;

import android.content.Context;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

import ru.telvolin.vdome.resident.marketplace.basket.interactor.AddItem;
import ru.telvolin.vdome.resident.marketplace.basket.interactor.GetBasket;
import ru.telvolin.vdome.resident.marketplace.basket.interactor.SubtractItem;
import ru.telvolin.vdome.resident.marketplace.catalog.item.di.ItemProvider;

public final class MarketplaceModule_Providers_ItemProviderFactory implements Factory<ItemProvider> {
  private final MarketplaceModule.Providers module;

  private final Provider<Context> contextProvider;

  private final Provider<String> companyIdProvider;

  private final Provider<GetBasket> getBasketProvider;

  /**
   * AddItem and SubtractItem have distinct types, so unlike the String identifiers in the basket
   * and checkout factories, swapping them in create fails to compile.
   */
  private final Provider<AddItem> addItemProvider;

  private final Provider<SubtractItem> subtractItemProvider;

  /**
   * remote comes last here, after the three basket operations, whereas the checkout factory takes
   * it before its basket operations. Arguments must follow this class's own constructor and create
   * signatures.
   */
  private final Provider<MarketPlaceComponent.Remote> remoteProvider;

  private MarketplaceModule_Providers_ItemProviderFactory(MarketplaceModule.Providers module,
      Provider<Context> contextProvider, Provider<String> companyIdProvider,
      Provider<GetBasket> getBasketProvider, Provider<AddItem> addItemProvider,
      Provider<SubtractItem> subtractItemProvider,
      Provider<MarketPlaceComponent.Remote> remoteProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
    this.companyIdProvider = companyIdProvider;
    this.getBasketProvider = getBasketProvider;
    this.addItemProvider = addItemProvider;
    this.subtractItemProvider = subtractItemProvider;
    this.remoteProvider = remoteProvider;
  }

  @Override
  public ItemProvider get() {
    // Each of the six providers is asked once per call, left to right. Nothing is stored, so every
    // call reaches the module again.
    return itemProvider(module, contextProvider.get(), companyIdProvider.get(), getBasketProvider.get(), addItemProvider.get(), subtractItemProvider.get(), remoteProvider.get());
  }

  public static MarketplaceModule_Providers_ItemProviderFactory create(
      MarketplaceModule.Providers module, Provider<Context> contextProvider,
      Provider<String> companyIdProvider, Provider<GetBasket> getBasketProvider,
      Provider<AddItem> addItemProvider, Provider<SubtractItem> subtractItemProvider,
      Provider<MarketPlaceComponent.Remote> remoteProvider) {
    return new MarketplaceModule_Providers_ItemProviderFactory(module, contextProvider, companyIdProvider, getBasketProvider, addItemProvider, subtractItemProvider, remoteProvider);
  }

  public static ItemProvider itemProvider(MarketplaceModule.Providers instance, Context context,
      String companyId, GetBasket getBasket, AddItem addItem, SubtractItem subtractItem,
      MarketPlaceComponent.Remote remote) {
    // Throws a NullPointerException when the module returns null, so callers can rely on a
    // non-null ItemProvider.
    return Preconditions.checkNotNullFromProvides(instance.itemProvider(context, companyId, getBasket, addItem, subtractItem, remote));
  }
}
