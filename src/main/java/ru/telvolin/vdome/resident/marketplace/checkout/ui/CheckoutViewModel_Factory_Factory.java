/*
 * Builds CheckoutViewModel.Factory objects for the dependency graph. create captures five
 * providers: Context, GetBasket, GetUserInfo, CreateOrder and Dispatchers. get asks each provider
 * for a value in that order and passes the values to newInstance, which calls the
 * CheckoutViewModel.Factory constructor. Nothing is cached here, so each get builds a new
 * CheckoutViewModel.Factory. Whether its five dependencies are shared between calls is decided by
 * the providers handed to create.
 */
package ru.telvolin.vdome.resident.marketplace.checkout.ui;

import android.content.Context;

import dagger.internal.Factory;
import dagger.internal.Provider;

import ru.telvolin.vdome.resident.marketplace.basket.interactor.GetBasket;
import ru.telvolin.vdome.resident.marketplace.checkout.interactor.CreateOrder;
import ru.telvolin.vdome.resident.marketplace.checkout.interactor.GetUserInfo;

public final class CheckoutViewModel_Factory_Factory implements Factory<CheckoutViewModel.Factory> {
  private final Provider<Context> contextProvider;

  private final Provider<GetBasket> getBasketProvider;

  private final Provider<GetUserInfo> getUserInfoProvider;

  private final Provider<CreateOrder> createOrderProvider;

  private final Provider<Dispatchers> dispatchersProvider;

  private CheckoutViewModel_Factory_Factory(Provider<Context> contextProvider,
      Provider<GetBasket> getBasketProvider, Provider<GetUserInfo> getUserInfoProvider,
      Provider<CreateOrder> createOrderProvider, Provider<Dispatchers> dispatchersProvider) {
    this.contextProvider = contextProvider;
    this.getBasketProvider = getBasketProvider;
    this.getUserInfoProvider = getUserInfoProvider;
    this.createOrderProvider = createOrderProvider;
    this.dispatchersProvider = dispatchersProvider;
  }

  @Override
  public CheckoutViewModel.Factory get() {
    // Every provider is queried anew on each call, so an unscoped provider gives each built
    // factory its own instance of that dependency, while a cached one gives all of them the same
    // object.
    return newInstance(contextProvider.get(), getBasketProvider.get(), getUserInfoProvider.get(), createOrderProvider.get(), dispatchersProvider.get());
  }

  public static CheckoutViewModel_Factory_Factory create(Provider<Context> contextProvider,
      Provider<GetBasket> getBasketProvider, Provider<GetUserInfo> getUserInfoProvider,
      Provider<CreateOrder> createOrderProvider, Provider<Dispatchers> dispatchersProvider) {
    return new CheckoutViewModel_Factory_Factory(contextProvider, getBasketProvider, getUserInfoProvider, createOrderProvider, dispatchersProvider);
  }

  public static CheckoutViewModel.Factory newInstance(Context context, GetBasket getBasket, GetUserInfo getUserInfo,
      CreateOrder createOrder, Dispatchers dispatchers) {
    // Parameter order must match the CheckoutViewModel.Factory constructor: context, getBasket,
    // getUserInfo, createOrder, dispatchers. All five values are passed through as received.
    return new CheckoutViewModel.Factory(context, getBasket, getUserInfo, createOrder, dispatchers);
  }
}
