/*
 * Exposes HttpModule.api(Context, OkHttpClient) as a Dagger binding for OrdersRepositoryImpl.Api.
 * The module instance is held directly, while Context and OkHttpClient come from providers that
 * get() resolves on each call. The static api() method makes the actual module call, and
 * DaggerOrdersComponent also calls it directly.
 */
package ru.telvolin.vdome.resident.marketplace.orders.di;

import android.content.Context;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

import okhttp3.OkHttpClient;

import ru.telvolin.vdome.resident.marketplace.orders.repository.OrdersRepositoryImpl;

public final class OrdersModule_Repositories_HttpModule_ApiFactory implements Factory<OrdersRepositoryImpl.Api> {
  private final OrdersModule.Repositories.HttpModule module;

  private final Provider<Context> contextProvider;

  private final Provider<OkHttpClient> okHttpClientProvider;

  private OrdersModule_Repositories_HttpModule_ApiFactory(OrdersModule.Repositories.HttpModule module,
      Provider<Context> contextProvider, Provider<OkHttpClient> okHttpClientProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
    this.okHttpClientProvider = okHttpClientProvider;
  }

  @Override
  public OrdersRepositoryImpl.Api get() {
    // Resolves Context before OkHttpClient, matching the parameter order of the module method.
    return api(module, contextProvider.get(), okHttpClientProvider.get());
  }

  public static OrdersModule_Repositories_HttpModule_ApiFactory create(
      OrdersModule.Repositories.HttpModule module,
      Provider<Context> contextProvider, Provider<OkHttpClient> okHttpClientProvider) {
    return new OrdersModule_Repositories_HttpModule_ApiFactory(module, contextProvider, okHttpClientProvider);
  }

  public static OrdersRepositoryImpl.Api api(OrdersModule.Repositories.HttpModule instance, Context context,
      OkHttpClient okHttpClient) {
    // Turns a null result from the module into a NullPointerException here, instead of letting
    // null reach the repository constructor.
    return Preconditions.checkNotNullFromProvides(instance.api(context, okHttpClient));
  }
}
