/*
 * Supplies BuildCatalogRouteImpl objects to Dagger's dependency graph. It holds one provider per
 * constructor argument and pulls a value from each whenever get is called. The static create
 * method wraps the three providers, while newInstance builds the object directly from ready
 * values. get therefore resolves the providers in constructor order and delegates to newInstance.
 */
package ru.telvolin.vdome.resident.marketplace.catalog.interactor;

import android.content.Context;

import dagger.internal.Factory;
import dagger.internal.Provider;

import ru.telvolin.vdome.resident.marketplace.basket.interactor.GetBasket;

public final class BuildCatalogRouteImpl_Factory implements Factory<BuildCatalogRouteImpl> {
  private final Provider<Context> contextProvider;

  private final Provider<GetCatalog> getCatalogProvider;

  private final Provider<GetBasket> getBasketProvider;

  private BuildCatalogRouteImpl_Factory(Provider<Context> contextProvider,
      Provider<GetCatalog> getCatalogProvider, Provider<GetBasket> getBasketProvider) {
    this.contextProvider = contextProvider;
    this.getCatalogProvider = getCatalogProvider;
    this.getBasketProvider = getBasketProvider;
  }

  @Override
  public BuildCatalogRouteImpl get() {
    // Provider order must match the constructor's parameters: context, then catalog, then basket.
    return newInstance(contextProvider.get(), getCatalogProvider.get(), getBasketProvider.get());
  }

  public static BuildCatalogRouteImpl_Factory create(Provider<Context> contextProvider,
      Provider<GetCatalog> getCatalogProvider, Provider<GetBasket> getBasketProvider) {
    return new BuildCatalogRouteImpl_Factory(contextProvider, getCatalogProvider, getBasketProvider);
  }

  public static BuildCatalogRouteImpl newInstance(Context context, GetCatalog getCatalog,
      GetBasket getBasket) {
    return new BuildCatalogRouteImpl(context, getCatalog, getBasket);
  }
}
