/*
 * Supplies GetOrderSummaryListImpl objects to Dagger. get() takes an OrdersRepository from the
 * held provider and passes it to newInstance, which calls the constructor.
 */
package ru.telvolin.vdome.resident.marketplace.orders.interactor;

import dagger.internal.Factory;
import dagger.internal.Provider;

import ru.telvolin.vdome.resident.marketplace.orders.repository.OrdersRepository;

public final class GetOrderSummaryListImpl_Factory implements Factory<GetOrderSummaryListImpl> {
  private final Provider<OrdersRepository> ordersRepositoryProvider;

  private GetOrderSummaryListImpl_Factory(
      Provider<OrdersRepository> ordersRepositoryProvider) {
    this.ordersRepositoryProvider = ordersRepositoryProvider;
  }

  @Override
  public GetOrderSummaryListImpl get() {
    return newInstance(ordersRepositoryProvider.get());
  }

  public static GetOrderSummaryListImpl_Factory create(
      Provider<OrdersRepository> ordersRepositoryProvider) {
    return new GetOrderSummaryListImpl_Factory(ordersRepositoryProvider);
  }

  public static GetOrderSummaryListImpl newInstance(OrdersRepository ordersRepository) {
    // Depends on the OrdersRepository interface, so any bound repository fits.
    // DaggerOrdersComponent bypasses this method and passes an OrdersRepositoryImpl straight to
    // the constructor.
    return new GetOrderSummaryListImpl(ordersRepository);
  }
}
