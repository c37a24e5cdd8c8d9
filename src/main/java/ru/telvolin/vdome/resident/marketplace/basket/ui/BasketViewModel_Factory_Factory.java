/*
 * Supplies BasketViewModel.Factory objects to Dagger. create stores six providers, for the Android
 * Context, the GetBasketItems, AddItem, SubtractItem and DeleteBasket interactors, and
 * Dispatchers. Each get call asks every one of them for a value in that order and passes the
 * results through newInstance to the BasketViewModel.Factory constructor. The product is itself a
 * factory for view models, and BuildBasketRouteImpl_Factory takes a provider of it, so changing
 * the dependencies here means changing what every basket route builder receives.
 */
package ru.telvolin.vdome.resident.marketplace.basket.ui;

import android.content.Context;

import dagger.internal.Factory;
import dagger.internal.Provider;

import ru.telvolin.vdome.resident.marketplace.basket.interactor.AddItem;
import ru.telvolin.vdome.resident.marketplace.basket.interactor.DeleteBasket;
import ru.telvolin.vdome.resident.marketplace.basket.interactor.GetBasketItems;
import ru.telvolin.vdome.resident.marketplace.basket.interactor.SubtractItem;

public final class BasketViewModel_Factory_Factory implements Factory<BasketViewModel.Factory> {
  private final Provider<Context> contextProvider;

  private final Provider<GetBasketItems> getBasketItemsProvider;

  private final Provider<AddItem> addItemProvider;

  private final Provider<SubtractItem> subtractItemProvider;

  private final Provider<DeleteBasket> deleteBasketProvider;

  private final Provider<Dispatchers> dispatchersProvider;

  private BasketViewModel_Factory_Factory(Provider<Context> contextProvider,
      Provider<GetBasketItems> getBasketItemsProvider, Provider<AddItem> addItemProvider,
      Provider<SubtractItem> subtractItemProvider, Provider<DeleteBasket> deleteBasketProvider,
      Provider<Dispatchers> dispatchersProvider) {
    this.contextProvider = contextProvider;
    this.getBasketItemsProvider = getBasketItemsProvider;
    this.addItemProvider = addItemProvider;
    this.subtractItemProvider = subtractItemProvider;
    this.deleteBasketProvider = deleteBasketProvider;
    this.dispatchersProvider = dispatchersProvider;
  }

  @Override
  public BasketViewModel.Factory get() {
    // No value is cached, so each get yields a new BasketViewModel.Factory holding whatever the
    // six providers return at that moment; the arguments are evaluated left to right, context
    // first.
    return newInstance(contextProvider.get(), getBasketItemsProvider.get(), addItemProvider.get(), subtractItemProvider.get(), deleteBasketProvider.get(), dispatchersProvider.get());
  }

  public static BasketViewModel_Factory_Factory create(Provider<Context> contextProvider,
      Provider<GetBasketItems> getBasketItemsProvider, Provider<AddItem> addItemProvider,
      Provider<SubtractItem> subtractItemProvider, Provider<DeleteBasket> deleteBasketProvider,
      Provider<Dispatchers> dispatchersProvider) {
    return new BasketViewModel_Factory_Factory(contextProvider, getBasketItemsProvider, addItemProvider, subtractItemProvider, deleteBasketProvider, dispatchersProvider);
  }

  /**
   * Static entry point that skips the providers, for callers that already hold all six
   * dependencies.
   */
  public static BasketViewModel.Factory newInstance(Context context, GetBasketItems getBasketItems,
      AddItem addItem, SubtractItem subtractItem, DeleteBasket deleteBasket,
      Dispatchers dispatchers) {
    return new BasketViewModel.Factory(context, getBasketItems, addItem, subtractItem, deleteBasket, dispatchers);
  }
}
