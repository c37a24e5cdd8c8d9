/*
 * Supplies DeleteBasketImpl objects to Dagger. get asks the stored SetBasket provider for a value
 * on every call and passes it through newInstance, so each call yields a new instance and nothing
 * is kept between calls.
 */
package ru.telvolin.vdome.resident.marketplace.basket.interactor;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class DeleteBasketImpl_Factory implements Factory<DeleteBasketImpl> {
  private final Provider<SetBasket> setBasketProvider;

  private DeleteBasketImpl_Factory(Provider<SetBasket> setBasketProvider) {
    this.setBasketProvider = setBasketProvider;
  }

  @Override
  public DeleteBasketImpl get() {
    return newInstance(setBasketProvider.get());
  }

  public static DeleteBasketImpl_Factory create(Provider<SetBasket> setBasketProvider) {
    return new DeleteBasketImpl_Factory(setBasketProvider);
  }

  public static DeleteBasketImpl newInstance(SetBasket setBasket) {
    return new DeleteBasketImpl(setBasket);
  }
}
