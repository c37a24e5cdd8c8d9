/*
 * Supplies CatalogRepositoryImpl by resolving a String company id and a
 * CatalogRepositoryImpl.CatalogApi from providers on each get() and passing both, in that order,
 * to the constructor through newInstance.
 */
package ru.telvolin.vdome.resident.marketplace.catalog.repository;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class CatalogRepositoryImpl_Factory implements Factory<CatalogRepositoryImpl> {
  private final Provider<String> companyIdProvider;

  private final Provider<CatalogRepositoryImpl.CatalogApi> apiProvider;

  private CatalogRepositoryImpl_Factory(Provider<String> companyIdProvider,
      Provider<CatalogRepositoryImpl.CatalogApi> apiProvider) {
    this.companyIdProvider = companyIdProvider;
    this.apiProvider = apiProvider;
  }

  @Override
  public CatalogRepositoryImpl get() {
    return newInstance(companyIdProvider.get(), apiProvider.get());
  }

  /**
   * The constructor is private, so this static method is the only way to wrap the two providers;
   * newInstance below instead accepts values that are already resolved.
   */
  public static CatalogRepositoryImpl_Factory create(Provider<String> companyIdProvider,
      Provider<CatalogRepositoryImpl.CatalogApi> apiProvider) {
    return new CatalogRepositoryImpl_Factory(companyIdProvider, apiProvider);
  }

  public static CatalogRepositoryImpl newInstance(String companyId,
      CatalogRepositoryImpl.CatalogApi api) {
    return new CatalogRepositoryImpl(companyId, api);
  }
}
