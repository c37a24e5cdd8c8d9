/*
 * Supplies OrdersRepositoryImpl instances to Dagger: create wraps a provider of the Api, and each
 * get call pulls an Api from it and passes it to newInstance, which runs the constructor, so no
 * instance is cached.
 */
package ru.telvolin.vdome.resident.marketplace.orders.repository;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class OrdersRepositoryImpl_Factory implements Factory<OrdersRepositoryImpl> {
  private final Provider<OrdersRepositoryImpl.Api> apiProvider;

  private OrdersRepositoryImpl_Factory(Provider<OrdersRepositoryImpl.Api> apiProvider) {
    this.apiProvider = apiProvider;
  }

  @Override
  public OrdersRepositoryImpl get() {
    return newInstance(apiProvider.get());
  }

  public static OrdersRepositoryImpl_Factory create(Provider<OrdersRepositoryImpl.Api> apiProvider) {
    return new OrdersRepositoryImpl_Factory(apiProvider);
  }

  public static OrdersRepositoryImpl newInstance(OrdersRepositoryImpl.Api api) {
    return new OrdersRepositoryImpl(api);
  }
}
