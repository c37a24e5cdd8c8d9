/*
 * Turns a CatalogProvider into a BuildSearchRoute through
 * MarketplaceModule.Routes.buildSearchRoute. It takes the same dependency type as the catalog
 * route factory but calls a different module method. get resolves a CatalogProvider per call and
 * forwards it to the static buildSearchRoute, which makes the module call and rejects null.
 */
package ru.telvolin.vdome.resident.marketplace.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

import ru.telvolin.vdome.resident.marketplace.catalog.di.CatalogProvider;
import ru.telvolin.vdome.resident.marketplace.catalog.interactor.BuildSearchRoute;

public final class MarketplaceModule_Routes_BuildSearchRouteFactory implements Factory<BuildSearchRoute> {
  private final MarketplaceModule.Routes module;

  /**
   * Whether each get receives a new or a shared CatalogProvider depends on the provider passed to
   * create.
   */
  private final Provider<CatalogProvider> catalogProvider;

  private MarketplaceModule_Routes_BuildSearchRouteFactory(MarketplaceModule.Routes module,
      Provider<CatalogProvider> catalogProvider) {
    this.module = module;
    this.catalogProvider = catalogProvider;
  }

  @Override
  public BuildSearchRoute get() {
    // Every call resolves the CatalogProvider and invokes the module again; nothing is cached.
    return buildSearchRoute(module, catalogProvider.get());
  }

  public static MarketplaceModule_Routes_BuildSearchRouteFactory create(
      MarketplaceModule.Routes module, Provider<CatalogProvider> catalogProvider) {
    return new MarketplaceModule_Routes_BuildSearchRouteFactory(module, catalogProvider);
  }

  public static BuildSearchRoute buildSearchRoute(MarketplaceModule.Routes instance,
      CatalogProvider catalogProvider) {
    // A null from the module causes a NullPointerException.
    return Preconditions.checkNotNullFromProvides(instance.buildSearchRoute(catalogProvider));
  }
}
