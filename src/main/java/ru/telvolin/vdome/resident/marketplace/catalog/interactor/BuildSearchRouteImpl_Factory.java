/*
 * Supplies BuildSearchRouteImpl objects to Dagger by resolving a Search provider and a Context
 * provider on each get call. Both values are passed to newInstance, which calls the constructor
 * directly.
 */
package ru.telvolin.vdome.resident.marketplace.catalog.interactor;

import android.content.Context;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class BuildSearchRouteImpl_Factory implements Factory<BuildSearchRouteImpl> {
  private final Provider<Search> searchProvider;

  private final Provider<Context> contextProvider;

  private BuildSearchRouteImpl_Factory(Provider<Search> searchProvider,
      Provider<Context> contextProvider) {
    this.searchProvider = searchProvider;
    this.contextProvider = contextProvider;
  }

  @Override
  public BuildSearchRouteImpl get() {
    // Search is resolved before Context because the constructor takes them in that order. A new
    // object is built on every call, since nothing here caches it.
    return newInstance(searchProvider.get(), contextProvider.get());
  }

  public static BuildSearchRouteImpl_Factory create(Provider<Search> searchProvider,
      Provider<Context> contextProvider) {
    return new BuildSearchRouteImpl_Factory(searchProvider, contextProvider);
  }

  public static BuildSearchRouteImpl newInstance(Search search, Context context) {
    return new BuildSearchRouteImpl(search, context);
  }
}
