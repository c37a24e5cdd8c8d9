/*
 * Supplies ItemRepositoryImpl from two providers, a String company id and an
 * ItemRepositoryImpl.Api, both resolved on each get() call and passed to newInstance.
 */
package ru.telvolin.vdome.resident.marketplace.catalog.item.repository;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class ItemRepositoryImpl_Factory implements Factory<ItemRepositoryImpl> {
  private final Provider<String> companyIdProvider;

  private final Provider<ItemRepositoryImpl.Api> apiProvider;

  private ItemRepositoryImpl_Factory(Provider<String> companyIdProvider,
      Provider<ItemRepositoryImpl.Api> apiProvider) {
    this.companyIdProvider = companyIdProvider;
    this.apiProvider = apiProvider;
  }

  @Override
  public ItemRepositoryImpl get() {
    // Both providers are queried on every call, the company id before the api; create and
    // newInstance take their arguments in that same order, and a new repository is built each
    // time.
    return newInstance(companyIdProvider.get(), apiProvider.get());
  }

  public static ItemRepositoryImpl_Factory create(Provider<String> companyIdProvider,
      Provider<ItemRepositoryImpl.Api> apiProvider) {
    return new ItemRepositoryImpl_Factory(companyIdProvider, apiProvider);
  }

  public static ItemRepositoryImpl newInstance(String companyId, ItemRepositoryImpl.Api api) {
    return new ItemRepositoryImpl(companyId, api);
  }
}
