/*
 * Supplies OrderRepositoryImpl.Api by passing an OkHttpClient from a provider to
 * HttpModule.orderApi. The client is drawn only when get runs. DaggerCheckoutComponent wraps this
 * factory in DoubleCheck, so the Api is built once per component.
 */
package ru.telvolin.vdome.resident.marketplace.checkout.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

import okhttp3.OkHttpClient;

import ru.telvolin.vdome.resident.marketplace.checkout.repository.OrderRepositoryImpl;

public final class CheckoutModule_Repositories_HttpModule_OrderApiFactory implements Factory<OrderRepositoryImpl.Api> {
  private final CheckoutModule.Repositories.HttpModule module;

  private final Provider<OkHttpClient> okHttpClientProvider;

  private CheckoutModule_Repositories_HttpModule_OrderApiFactory(
      CheckoutModule.Repositories.HttpModule module,
      Provider<OkHttpClient> okHttpClientProvider) {
    this.module = module;
    this.okHttpClientProvider = okHttpClientProvider;
  }

  @Override
  public OrderRepositoryImpl.Api get() {
    // Each call fetches the client again and asks the module for a new Api, and any caching is up
    // to whoever wraps this factory.
    return orderApi(module, okHttpClientProvider.get());
  }

  public static CheckoutModule_Repositories_HttpModule_OrderApiFactory create(
      CheckoutModule.Repositories.HttpModule module,
      Provider<OkHttpClient> okHttpClientProvider) {
    return new CheckoutModule_Repositories_HttpModule_OrderApiFactory(module, okHttpClientProvider);
  }

  /**
   * Rejects a null result from the module with a NullPointerException rather than passing it on.
   */
  public static OrderRepositoryImpl.Api orderApi(CheckoutModule.Repositories.HttpModule instance,
      OkHttpClient okHttpClient) {
    return Preconditions.checkNotNullFromProvides(instance.orderApi(okHttpClient));
  }
}
