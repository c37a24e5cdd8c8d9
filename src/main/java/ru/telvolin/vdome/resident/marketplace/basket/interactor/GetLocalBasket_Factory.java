/*
 * Supplies GetLocalBasket objects to Dagger, backed by a LocalBasketRepository. get asks the
 * stored repository provider for a value on each call and passes it through newInstance, so each
 * call yields a new GetLocalBasket, while whether they share one repository depends on the
 * provider given to create.
 */
package ru.telvolin.vdome.resident.marketplace.basket.interactor;

import dagger.internal.Factory;
import dagger.internal.Provider;

import ru.telvolin.vdome.resident.marketplace.repository.LocalBasketRepository;

public final class GetLocalBasket_Factory implements Factory<GetLocalBasket> {
  private final Provider<LocalBasketRepository> repositoryProvider;

  private GetLocalBasket_Factory(Provider<LocalBasketRepository> repositoryProvider) {
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public GetLocalBasket get() {
    return newInstance(repositoryProvider.get());
  }

  public static GetLocalBasket_Factory create(
      Provider<LocalBasketRepository> repositoryProvider) {
    return new GetLocalBasket_Factory(repositoryProvider);
  }

  public static GetLocalBasket newInstance(LocalBasketRepository repository) {
    return new GetLocalBasket(repository);
  }
}
