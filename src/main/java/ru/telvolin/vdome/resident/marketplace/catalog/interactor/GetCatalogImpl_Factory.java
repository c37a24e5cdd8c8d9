/*
 * Supplies GetCatalogImpl objects to Dagger by resolving the single CatalogRepository provider on
 * every get call. The result goes to newInstance, which calls the constructor.
 */
package ru.telvolin.vdome.resident.marketplace.catalog.interactor;

import dagger.internal.Factory;
import dagger.internal.Provider;

import ru.telvolin.vdome.resident.marketplace.catalog.repository.CatalogRepository;

public final class GetCatalogImpl_Factory implements Factory<GetCatalogImpl> {
  private final Provider<CatalogRepository> catalogRepositoryProvider;

  private GetCatalogImpl_Factory(Provider<CatalogRepository> catalogRepositoryProvider) {
    this.catalogRepositoryProvider = catalogRepositoryProvider;
  }

  @Override
  public GetCatalogImpl get() {
    // Each call builds a new GetCatalogImpl. Whether the repository inside it is shared depends
    // only on the provider passed to create.
    return newInstance(catalogRepositoryProvider.get());
  }

  public static GetCatalogImpl_Factory create(
      Provider<CatalogRepository> catalogRepositoryProvider) {
    return new GetCatalogImpl_Factory(catalogRepositoryProvider);
  }

  public static GetCatalogImpl newInstance(CatalogRepository catalogRepository) {
    return new GetCatalogImpl(catalogRepository);
  }
}
