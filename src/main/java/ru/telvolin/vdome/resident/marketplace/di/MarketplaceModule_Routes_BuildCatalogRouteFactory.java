/*
 * Turns a CatalogProvider into a BuildCatalogRoute through
 * MarketplaceModule.Routes.buildCatalogRoute. create stores the module and one provider. get
 * resolves a CatalogProvider on each call and forwards it to the static buildCatalogRoute, which
 * makes the module call and rejects null.
 */
package ru.telvolin.vdome.resident.marketplace.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

import ru.telvolin.vdome.resident.marketplace.catalog.di.CatalogProvider;
import ru.telvolin.vdome.resident.marketplace.catalog.interactor.BuildCatalogRoute;

public final class MarketplaceModule_Routes_BuildCatalogRouteFactory implements Factory<BuildCatalogRoute> {
  private final MarketplaceModule.Routes module;

  /**
   * Whether each get receives a new or a shared CatalogProvider depends on the provider passed to
   * create.
   */
  private final Provider<CatalogProvider> catalogProvider;

  private MarketplaceModule_Routes_BuildCatalogRouteFactory(MarketplaceModule.Routes module,
      Provider<CatalogProvider> catalogProvider) {
    this.module = module;
    this.catalogProvider = catalogProvider;
  }

  @Override
  public BuildCatalogRoute get() {
    // Every call resolves the CatalogProvider and invokes the module again; nothing is kept
    // between calls.
    return buildCatalogRoute(module, catalogProvider.get());
  }

  public static MarketplaceModule_Routes_BuildCatalogRouteFactory create(
      MarketplaceModule.Routes module, Provider<CatalogProvider> catalogProvider) {
    return new MarketplaceModule_Routes_BuildCatalogRouteFactory(module, catalogProvider);
  }

  public static BuildCatalogRoute buildCatalogRoute(MarketplaceModule.Routes instance,
      CatalogProvider catalogProvider) {
    // A null from the module causes a NullPointerException.
    return Preconditions.checkNotNullFromProvides(instance.buildCatalogRoute(catalogProvider));
  }
}
