/*
 * Supplies ItemRepositoryImpl objects to Dagger from two providers, a String company identifier
 * and an ItemRepositoryImpl.Api. Each get call asks both for a value, company identifier first,
 * and passes them through newInstance to the constructor. No result is cached, so reusing one
 * repository has to come from the caller, for example by wrapping this factory in DoubleCheck.
 */
package ru.telvolin.vdome.resident.marketplace.basket.repository;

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
