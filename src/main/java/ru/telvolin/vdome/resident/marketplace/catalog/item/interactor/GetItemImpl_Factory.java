/*
 * Supplies GetItemImpl instances: get() resolves an ItemRepository from the stored provider and
 * passes it to newInstance, which calls the constructor.
 */
package ru.telvolin.vdome.resident.marketplace.catalog.item.interactor;

import dagger.internal.Factory;
import dagger.internal.Provider;

import ru.telvolin.vdome.resident.marketplace.catalog.item.repository.ItemRepository;

public final class GetItemImpl_Factory implements Factory<GetItemImpl> {
  private final Provider<ItemRepository> repositoryProvider;

  private GetItemImpl_Factory(Provider<ItemRepository> repositoryProvider) {
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public GetItemImpl get() {
    // The repository is fetched when get() runs, not when this factory is built, so the provider
    // is not touched before the first get().
    return newInstance(repositoryProvider.get());
  }

  public static GetItemImpl_Factory create(Provider<ItemRepository> repositoryProvider) {
    return new GetItemImpl_Factory(repositoryProvider);
  }

  public static GetItemImpl newInstance(ItemRepository repository) {
    return new GetItemImpl(repository);
  }
}
