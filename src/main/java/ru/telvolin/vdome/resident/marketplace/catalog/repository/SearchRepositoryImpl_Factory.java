/*
 * Supplies SearchRepositoryImpl from two providers, a String company id and a
 * SearchRepositoryImpl.SearchApi, which get() resolves on every call before handing them to the
 * constructor through newInstance.
 */
package ru.telvolin.vdome.resident.marketplace.catalog.repository;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class SearchRepositoryImpl_Factory implements Factory<SearchRepositoryImpl> {
  private final Provider<String> companyIdProvider;

  private final Provider<SearchRepositoryImpl.SearchApi> apiProvider;

  private SearchRepositoryImpl_Factory(Provider<String> companyIdProvider,
      Provider<SearchRepositoryImpl.SearchApi> apiProvider) {
    this.companyIdProvider = companyIdProvider;
    this.apiProvider = apiProvider;
  }

  @Override
  public SearchRepositoryImpl get() {
    // The company id is fetched before the api, and a new SearchRepositoryImpl is produced on each
    // call even if the providers hand back the same objects.
    return newInstance(companyIdProvider.get(), apiProvider.get());
  }

  public static SearchRepositoryImpl_Factory create(Provider<String> companyIdProvider,
      Provider<SearchRepositoryImpl.SearchApi> apiProvider) {
    return new SearchRepositoryImpl_Factory(companyIdProvider, apiProvider);
  }

  public static SearchRepositoryImpl newInstance(String companyId,
      SearchRepositoryImpl.SearchApi api) {
    return new SearchRepositoryImpl(companyId, api);
  }
}
