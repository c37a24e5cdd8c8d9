/*
 * Supplies a CatalogProvider by resolving a context, a company identifier, a GetBasket and a
 * MarketPlaceComponent.Remote, and passing them to MarketplaceModule.Providers.catalogProvider.
 * create captures the module and the four providers, and get resolves them each time it runs. The
 * static catalogProvider method makes the module call and checks for null.
 */
package ru.telvolin.vdome.resident.marketplace.di;

import android.content.Context;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

import ru.telvolin.vdome.resident.marketplace.basket.interactor.GetBasket;
import ru.telvolin.vdome.resident.marketplace.catalog.di.CatalogProvider;

public final class MarketplaceModule_Providers_CatalogProviderFactory implements Factory<CatalogProvider> {
  private final MarketplaceModule.Providers module;

  private final Provider<Context> contextProvider;

  private final Provider<String> companyIdProvider;

  /**
   * Only a provider is held here, so the GetBasket instance is obtained when get runs, not when
   * the factory is created.
   */
  private final Provider<GetBasket> getBasketProvider;

  private final Provider<MarketPlaceComponent.Remote> remoteProvider;

  private MarketplaceModule_Providers_CatalogProviderFactory(MarketplaceModule.Providers module,
      Provider<Context> contextProvider, Provider<String> companyIdProvider,
      Provider<GetBasket> getBasketProvider, Provider<MarketPlaceComponent.Remote> remoteProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
    this.companyIdProvider = companyIdProvider;
    this.getBasketProvider = getBasketProvider;
    this.remoteProvider = remoteProvider;
  }

  @Override
  public CatalogProvider get() {
    // Resolves the four dependencies left to right on every call and keeps no result. Two calls
    // can therefore yield different CatalogProvider objects unless the module returns a shared
    // one.
    return catalogProvider(module, contextProvider.get(), companyIdProvider.get(), getBasketProvider.get(), remoteProvider.get());
  }

  public static MarketplaceModule_Providers_CatalogProviderFactory create(
      MarketplaceModule.Providers module, Provider<Context> contextProvider,
      Provider<String> companyIdProvider, Provider<GetBasket> getBasketProvider,
      Provider<MarketPlaceComponent.Remote> remoteProvider) {
    return new MarketplaceModule_Providers_CatalogProviderFactory(module, contextProvider, companyIdProvider, getBasketProvider, remoteProvider);
  }

  public static CatalogProvider catalogProvider(MarketplaceModule.Providers instance, Context context,
      String companyId, GetBasket getBasket, MarketPlaceComponent.Remote remote) {
    // A null from the module becomes a NullPointerException here instead of reaching the caller.
    return Preconditions.checkNotNullFromProvides(instance.catalogProvider(context, companyId, getBasket, remote));
  }
}
