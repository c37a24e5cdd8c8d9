/*
 * Turns an ItemProvider into a BuildItemRoute through MarketplaceModule.Routes.buildItemRoute.
 * create stores the module and one provider. get resolves an ItemProvider per call and forwards it
 * to the static buildItemRoute, which makes the module call and rejects null.
 */
package ru.telvolin.vdome.resident.marketplace.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

import ru.telvolin.vdome.resident.marketplace.catalog.item.di.ItemProvider;
import ru.telvolin.vdome.resident.marketplace.catalog.item.interactor.BuildItemRoute;

public final class MarketplaceModule_Routes_BuildItemRouteFactory implements Factory<BuildItemRoute> {
  private final MarketplaceModule.Routes module;

  /**
   * Whether each get receives a new or a shared ItemProvider depends on the provider passed to
   * create.
   */
  private final Provider<ItemProvider> itemProvider;

  private MarketplaceModule_Routes_BuildItemRouteFactory(MarketplaceModule.Routes module,
      Provider<ItemProvider> itemProvider) {
    this.module = module;
    this.itemProvider = itemProvider;
  }

  @Override
  public BuildItemRoute get() {
    // Every call resolves the ItemProvider and invokes the module again; nothing is cached.
    return buildItemRoute(module, itemProvider.get());
  }

  public static MarketplaceModule_Routes_BuildItemRouteFactory create(
      MarketplaceModule.Routes module, Provider<ItemProvider> itemProvider) {
    return new MarketplaceModule_Routes_BuildItemRouteFactory(module, itemProvider);
  }

  public static BuildItemRoute buildItemRoute(MarketplaceModule.Routes instance,
      ItemProvider itemProvider) {
    // A null from the module causes a NullPointerException.
    return Preconditions.checkNotNullFromProvides(instance.buildItemRoute(itemProvider));
  }
}
