/*
 * Supplies OrderViewModel.Factory objects to Dagger. get() takes a GetOrder from the held provider
 * and passes it to newInstance, which calls the nested Factory constructor.
 */
package ru.telvolin.vdome.resident.marketplace.order.ui;

import dagger.internal.Factory;
import dagger.internal.Provider;

import ru.telvolin.vdome.resident.marketplace.order.interactor.GetOrder;

public final class OrderViewModel_Factory_Factory implements Factory<OrderViewModel.Factory> {
  private final Provider<GetOrder> getOrderProvider;

  private OrderViewModel_Factory_Factory(Provider<GetOrder> getOrderProvider) {
    this.getOrderProvider = getOrderProvider;
  }

  @Override
  public OrderViewModel.Factory get() {
    return newInstance(getOrderProvider.get());
  }

  public static OrderViewModel_Factory_Factory create(Provider<GetOrder> getOrderProvider) {
    return new OrderViewModel_Factory_Factory(getOrderProvider);
  }

  public static OrderViewModel.Factory newInstance(GetOrder getOrder) {
    // Takes the GetOrder interface rather than an implementation, so whichever GetOrder the graph
    // binds is the one that ends up inside the factory.
    return new OrderViewModel.Factory(getOrder);
  }
}
