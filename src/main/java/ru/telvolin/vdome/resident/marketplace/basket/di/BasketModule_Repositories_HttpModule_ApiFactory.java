/*
 * Produces the basket item API by passing an Android Context and an OkHttpClient, both read from
 * providers, to the nested HttpModule's api method. A null result is rejected rather than handed
 * on.
 */
package ru.telvolin.vdome.resident.marketplace.basket.di;

import android.content.Context;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

import okhttp3.OkHttpClient;

import ru.telvolin.vdome.resident.marketplace.basket.repository.ItemRepositoryImpl;

public final class BasketModule_Repositories_HttpModule_ApiFactory implements Factory<ItemRepositoryImpl.Api> {
  private final BasketModule.Repositories.HttpModule module;

  private final Provider<Context> contextProvider;

  private final Provider<OkHttpClient> okHttpClientProvider;

  private BasketModule_Repositories_HttpModule_ApiFactory(
      BasketModule.Repositories.HttpModule module, Provider<Context> contextProvider,
      Provider<OkHttpClient> okHttpClientProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
    this.okHttpClientProvider = okHttpClientProvider;
  }

  /**
   * Reads both providers again on each call, so on its own every get builds a new Api;
   * DaggerBasketComponent wraps this factory in DoubleCheck, so there the Api is built once.
   */
  @Override
  public ItemRepositoryImpl.Api get() {
    return api(module, contextProvider.get(), okHttpClientProvider.get());
  }

  public static BasketModule_Repositories_HttpModule_ApiFactory create(
      BasketModule.Repositories.HttpModule module, Provider<Context> contextProvider,
      Provider<OkHttpClient> okHttpClientProvider) {
    return new BasketModule_Repositories_HttpModule_ApiFactory(module, contextProvider, okHttpClientProvider);
  }

  /**
   * Throws if the module's api method returns null.
   */
  public static ItemRepositoryImpl.Api api(BasketModule.Repositories.HttpModule instance,
      Context context, OkHttpClient okHttpClient) {
    return Preconditions.checkNotNullFromProvides(instance.api(context, okHttpClient));
  }
}
