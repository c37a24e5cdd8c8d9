/*
 * Creates CreateOrderImpl instances from an OrderRepository and a DeleteBasket. get reads both
 * from providers, and newInstance takes ready values.
 */
package ru.telvolin.vdome.resident.marketplace.checkout.interactor;

import dagger.internal.Factory;
import dagger.internal.Provider;

import ru.telvolin.vdome.resident.marketplace.basket.interactor.DeleteBasket;
import ru.telvolin.vdome.resident.marketplace.checkout.repository.OrderRepository;

public final class CreateOrderImpl_Factory implements Factory<CreateOrderImpl> {
  private final Provider<OrderRepository> orderRepositoryProvider;

  private final Provider<DeleteBasket> deleteBasketProvider;

  private CreateOrderImpl_Factory(Provider<OrderRepository> orderRepositoryProvider,
      Provider<DeleteBasket> deleteBasketProvider) {
    this.orderRepositoryProvider = orderRepositoryProvider;
    this.deleteBasketProvider = deleteBasketProvider;
  }

  @Override
  public CreateOrderImpl get() {
    // Both dependencies are resolved on every call, the order repository first. Whether they are
    // shared depends only on the providers passed to create.
    return newInstance(orderRepositoryProvider.get(), deleteBasketProvider.get());
  }

  public static CreateOrderImpl_Factory create(Provider<OrderRepository> orderRepositoryProvider,
      Provider<DeleteBasket> deleteBasketProvider) {
    return new CreateOrderImpl_Factory(orderRepositoryProvider, deleteBasketProvider);
  }

  /**
   * Passes the arguments straight to the constructor with no null checks of its own.
   */
  public static CreateOrderImpl newInstance(OrderRepository orderRepository, DeleteBasket deleteBasket) {
    return new CreateOrderImpl(orderRepository, deleteBasket);
  }
}
