/*
 * Supplies AddItemImpl objects to Dagger. create keeps one provider for GetBasket and one for
 * SetBasket, and every get call asks both providers for a value and hands them to newInstance,
 * which runs the constructor. Nothing is cached here, so each get yields a new AddItemImpl.
 */
package ru.telvolin.vdome.resident.marketplace.basket.interactor;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class AddItemImpl_Factory implements Factory<AddItemImpl> {
  private final Provider<GetBasket> getBasketProvider;

  private final Provider<SetBasket> setBasketProvider;

  private AddItemImpl_Factory(Provider<GetBasket> getBasketProvider,
      Provider<SetBasket> setBasketProvider) {
    this.getBasketProvider = getBasketProvider;
    this.setBasketProvider = setBasketProvider;
  }

  @Override
  public AddItemImpl get() {
    return newInstance(getBasketProvider.get(), setBasketProvider.get());
  }

  public static AddItemImpl_Factory create(Provider<GetBasket> getBasketProvider,
      Provider<SetBasket> setBasketProvider) {
    return new AddItemImpl_Factory(getBasketProvider, setBasketProvider);
  }

  public static AddItemImpl newInstance(GetBasket getBasket, SetBasket setBasket) {
    return new AddItemImpl(getBasket, setBasket);
  }
}
