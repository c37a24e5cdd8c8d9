/*
 * Supplies OrderRepositoryImpl.Api by passing an OkHttpClient to the module's api method. get
 * takes the client from the stored provider on each call, so nothing is cached. The static api
 * method is also called directly by the order component, which already holds the client.
 */
package ru.telvolin.vdome.resident.marketplace.order.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

import okhttp3.OkHttpClient;

import ru.telvolin.vdome.resident.marketplace.order.repository.OrderRepositoryImpl;

public final class OrderModule_Repositories_HttpModule_ApiFactory implements Factory<OrderRepositoryImpl.Api> {
  private final OrderModule.Repositories.HttpModule module;

  private final Provider<OkHttpClient> okHttpClientProvider;

  private OrderModule_Repositories_HttpModule_ApiFactory(OrderModule.Repositories.HttpModule module,
      Provider<OkHttpClient> okHttpClientProvider) {
    this.module = module;
    this.okHttpClientProvider = okHttpClientProvider;
  }

  @Override
  public OrderRepositoryImpl.Api get() {
    return api(module, okHttpClientProvider.get());
  }

  public static OrderModule_Repositories_HttpModule_ApiFactory create(OrderModule.Repositories.HttpModule module,
      Provider<OkHttpClient> okHttpClientProvider) {
    return new OrderModule_Repositories_HttpModule_ApiFactory(module, okHttpClientProvider);
  }

  /** Proxies {@link OrderModule.Repositories.HttpModule#api(OkHttpClient)}. */
  public static OrderRepositoryImpl.Api api(OrderModule.Repositories.HttpModule instance, OkHttpClient okHttpClient) {
    // If the module method returns null, checkNotNullFromProvides throws a NullPointerException
    // instead of letting null spread into repositories.
    return Preconditions.checkNotNullFromProvides(instance.api(okHttpClient));
  }
}
