/*
 * Builds a BuildItemRouteImpl for dependency injection by taking an ItemViewModel.Factory from a
 * Provider on each get() call. The static create wraps a provider in this factory, and newInstance
 * builds the object directly from a dependency that is already resolved.
 */
package ru.telvolin.vdome.resident.marketplace.catalog.item.interactor;

import dagger.internal.Factory;
import dagger.internal.Provider;

import ru.telvolin.vdome.resident.marketplace.catalog.item.ui.ItemViewModel;

public final class BuildItemRouteImpl_Factory implements Factory<BuildItemRouteImpl> {
  private final Provider<ItemViewModel.Factory> viewModelFactoryProvider;

  private BuildItemRouteImpl_Factory(Provider<ItemViewModel.Factory> viewModelFactoryProvider) {
    this.viewModelFactoryProvider = viewModelFactoryProvider;
  }

  @Override
  public BuildItemRouteImpl get() {
    // The provider is asked again on every call, so a new BuildItemRouteImpl is built each time,
    // whatever the provider returns.
    return newInstance(viewModelFactoryProvider.get());
  }

  public static BuildItemRouteImpl_Factory create(
      Provider<ItemViewModel.Factory> viewModelFactoryProvider) {
    return new BuildItemRouteImpl_Factory(viewModelFactoryProvider);
  }

  public static BuildItemRouteImpl newInstance(ItemViewModel.Factory viewModelFactory) {
    return new BuildItemRouteImpl(viewModelFactory);
  }
}
