/*
 * Supplies SearchImpl objects to Dagger by resolving the SearchRepository provider on every get
 * call. The value is passed to newInstance, which invokes the constructor directly.
 */
package ru.telvolin.vdome.resident.marketplace.catalog.interactor;

import dagger.internal.Factory;
import dagger.internal.Provider;

import ru.telvolin.vdome.resident.marketplace.catalog.repository.SearchRepository;

public final class SearchImpl_Factory implements Factory<SearchImpl> {
  private final Provider<SearchRepository> searchRepositoryProvider;

  private SearchImpl_Factory(Provider<SearchRepository> searchRepositoryProvider) {
    this.searchRepositoryProvider = searchRepositoryProvider;
  }

  @Override
  public SearchImpl get() {
    // Each call yields a new SearchImpl. Any sharing of the repository depends only on the
    // provider given to create.
    return newInstance(searchRepositoryProvider.get());
  }

  public static SearchImpl_Factory create(Provider<SearchRepository> searchRepositoryProvider) {
    return new SearchImpl_Factory(searchRepositoryProvider);
  }

  public static SearchImpl newInstance(SearchRepository searchRepository) {
    return new SearchImpl(searchRepository);
  }
}
