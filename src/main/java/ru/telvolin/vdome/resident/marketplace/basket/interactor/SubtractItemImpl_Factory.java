/*
 * Supplies SubtractItemImpl objects to Dagger. create keeps providers for GetBasket and SetBasket,
 * and each get call asks both for a value and passes them through newInstance to the constructor.
 * Nothing is cached here, so every get returns a new SubtractItemImpl built from whatever those
 * providers return at that moment.
 */
package ru.telvolin.vdome.resident.marketplace.basket.interactor;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class SubtractItemImpl_Factory implements Factory<SubtractItemImpl> {
  private final Provider<GetBasket> getBasketProvider;

  private final Provider<SetBasket> setBasketProvider;

  private SubtractItemImpl_Factory(Provider<GetBasket> getBasketProvider,
      Provider<SetBasket> setBasketProvider) {
    this.getBasketProvider = getBasketProvider;
    this.setBasketProvider = setBasketProvider;
  }

  @Override
  public SubtractItemImpl get() {
    return newInstance(getBasketProvider.get(), setBasketProvider.get());
  }

  public static SubtractItemImpl_Factory create(Provider<GetBasket> getBasketProvider,
      Provider<SetBasket> setBasketProvider) {
    return new SubtractItemImpl_Factory(getBasketProvider, setBasketProvider);
  }

  public static SubtractItemImpl newInstance(GetBasket getBasket, SetBasket setBasket) {
    return new SubtractItemImpl(getBasket, setBasket);
  }
}
