/*
 * Supplies OrderRepositoryImpl objects to the dependency graph. create stores two providers, and
 * each get call reads a company id string and an Api from them and passes both to newInstance.
 * newInstance calls the constructor, so every get yields a separate repository.
 */
package ru.telvolin.vdome.resident.marketplace.checkout.repository;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class OrderRepositoryImpl_Factory implements Factory<OrderRepositoryImpl> {
  private final Provider<String> companyIdProvider;

  private final Provider<OrderRepositoryImpl.Api> apiProvider;

  private OrderRepositoryImpl_Factory(Provider<String> companyIdProvider,
      Provider<OrderRepositoryImpl.Api> apiProvider) {
    this.companyIdProvider = companyIdProvider;
    this.apiProvider = apiProvider;
  }

  @Override
  public OrderRepositoryImpl get() {
    return newInstance(companyIdProvider.get(), apiProvider.get());
  }

  public static OrderRepositoryImpl_Factory create(Provider<String> companyIdProvider,
      Provider<OrderRepositoryImpl.Api> apiProvider) {
    return new OrderRepositoryImpl_Factory(companyIdProvider, apiProvider);
  }

  /**
   * Can also be called directly with ready values, bypassing the providers; arguments go to the
   * constructor in the order companyId, api.
   */
  public static OrderRepositoryImpl newInstance(String companyId, OrderRepositoryImpl.Api api) {
    return new OrderRepositoryImpl(companyId, api);
  }
}
