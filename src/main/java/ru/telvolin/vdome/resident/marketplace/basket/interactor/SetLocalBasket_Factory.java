/*
 * Supplies SetLocalBasket objects to Dagger, backed by a LocalBasketRepository. get asks the
 * stored repository provider for a value on each call and passes it through newInstance, so each
 * call yields a new SetLocalBasket, while whether they share one repository depends on the
 * provider given to create.
 */
package ru.telvolin.vdome.resident.marketplace.basket.interactor;

import dagger.internal.Factory;
import dagger.internal.Provider;

import ru.telvolin.vdome.resident.marketplace.repository.LocalBasketRepository;

public final class SetLocalBasket_Factory implements Factory<SetLocalBasket> {
  private final Provider<LocalBasketRepository> repositoryProvider;

  private SetLocalBasket_Factory(Provider<LocalBasketRepository> repositoryProvider) {
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public SetLocalBasket get() {
    return newInstance(repositoryProvider.get());
  }

  public static SetLocalBasket_Factory create(
      Provider<LocalBasketRepository> repositoryProvider) {
    return new SetLocalBasket_Factory(repositoryProvider);
  }

  public static SetLocalBasket newInstance(LocalBasketRepository repository) {
    return new SetLocalBasket(repository);
  }
}
