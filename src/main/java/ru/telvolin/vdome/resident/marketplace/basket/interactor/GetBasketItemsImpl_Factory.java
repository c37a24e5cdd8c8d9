/*
 * Supplies GetBasketItemsImpl objects to Dagger from three providers, for ItemRepository,
 * GetBasket and SetBasket. create stores them, and each get call asks all three for a value and
 * passes them through newInstance to the constructor, producing a new instance per call.
 */
package ru.telvolin.vdome.resident.marketplace.basket.interactor;

import dagger.internal.Factory;
import dagger.internal.Provider;

import ru.telvolin.vdome.resident.marketplace.basket.repository.ItemRepository;

public final class GetBasketItemsImpl_Factory implements Factory<GetBasketItemsImpl> {
  private final Provider<ItemRepository> itemRepositoryProvider;

  private final Provider<GetBasket> getBasketProvider;

  private final Provider<SetBasket> setBasketProvider;

  private GetBasketItemsImpl_Factory(Provider<ItemRepository> itemRepositoryProvider,
      Provider<GetBasket> getBasketProvider, Provider<SetBasket> setBasketProvider) {
    this.itemRepositoryProvider = itemRepositoryProvider;
    this.getBasketProvider = getBasketProvider;
    this.setBasketProvider = setBasketProvider;
  }

  @Override
  public GetBasketItemsImpl get() {
    // Java evaluates these arguments left to right, so the repository provider is asked first,
    // then GetBasket, then SetBasket; that order only matters if those providers have side
    // effects.
    return newInstance(itemRepositoryProvider.get(), getBasketProvider.get(), setBasketProvider.get());
  }

  public static GetBasketItemsImpl_Factory create(
      Provider<ItemRepository> itemRepositoryProvider, Provider<GetBasket> getBasketProvider,
      Provider<SetBasket> setBasketProvider) {
    return new GetBasketItemsImpl_Factory(itemRepositoryProvider, getBasketProvider, setBasketProvider);
  }

  public static GetBasketItemsImpl newInstance(ItemRepository itemRepository, GetBasket getBasket,
      SetBasket setBasket) {
    return new GetBasketItemsImpl(itemRepository, getBasket, setBasket);
  }
}
