/*
 * Supplies UserInfoRepositoryImpl.Api by handing the provided OkHttpClient to the module's
 * userInfoApi method. In the order component this factory is wrapped in DoubleCheck, so the module
 * is called at most once per component. Each bare get on this factory, however, builds a new Api.
 */
package ru.telvolin.vdome.resident.marketplace.order.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

import okhttp3.OkHttpClient;

import ru.telvolin.vdome.resident.marketplace.order.repository.UserInfoRepositoryImpl;

public final class OrderModule_Repositories_HttpModule_UserInfoApiFactory implements Factory<UserInfoRepositoryImpl.Api> {
  private final OrderModule.Repositories.HttpModule module;

  private final Provider<OkHttpClient> okHttpClientProvider;

  private OrderModule_Repositories_HttpModule_UserInfoApiFactory(OrderModule.Repositories.HttpModule module,
      Provider<OkHttpClient> okHttpClientProvider) {
    this.module = module;
    this.okHttpClientProvider = okHttpClientProvider;
  }

  @Override
  public UserInfoRepositoryImpl.Api get() {
    return userInfoApi(module, okHttpClientProvider.get());
  }

  public static OrderModule_Repositories_HttpModule_UserInfoApiFactory create(OrderModule.Repositories.HttpModule module,
      Provider<OkHttpClient> okHttpClientProvider) {
    return new OrderModule_Repositories_HttpModule_UserInfoApiFactory(module, okHttpClientProvider);
  }

  /** Proxies {@link OrderModule.Repositories.HttpModule#userInfoApi(OkHttpClient)}. */
  public static UserInfoRepositoryImpl.Api userInfoApi(OrderModule.Repositories.HttpModule instance,
      OkHttpClient okHttpClient) {
    // A null result from the module is turned into a NullPointerException here, so DoubleCheck
    // never memoizes null.
    return Preconditions.checkNotNullFromProvides(instance.userInfoApi(okHttpClient));
  }
}
