/*
 * Supplies UserInfoRepositoryImpl.Api by passing an OkHttpClient from a provider to
 * HttpModule.userInfoApi. The client is read only when get runs. DaggerCheckoutComponent wraps
 * this factory in DoubleCheck, so the Api is created once per component and then shared.
 */
package ru.telvolin.vdome.resident.marketplace.checkout.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

import okhttp3.OkHttpClient;

import ru.telvolin.vdome.resident.marketplace.checkout.repository.UserInfoRepositoryImpl;

public final class CheckoutModule_Repositories_HttpModule_UserInfoApiFactory implements Factory<UserInfoRepositoryImpl.Api> {
  private final CheckoutModule.Repositories.HttpModule module;

  private final Provider<OkHttpClient> okHttpClientProvider;

  private CheckoutModule_Repositories_HttpModule_UserInfoApiFactory(
      CheckoutModule.Repositories.HttpModule module,
      Provider<OkHttpClient> okHttpClientProvider) {
    this.module = module;
    this.okHttpClientProvider = okHttpClientProvider;
  }

  @Override
  public UserInfoRepositoryImpl.Api get() {
    // No caching happens here: every get draws the client and builds a new Api through the module.
    return userInfoApi(module, okHttpClientProvider.get());
  }

  public static CheckoutModule_Repositories_HttpModule_UserInfoApiFactory create(
      CheckoutModule.Repositories.HttpModule module,
      Provider<OkHttpClient> okHttpClientProvider) {
    return new CheckoutModule_Repositories_HttpModule_UserInfoApiFactory(module, okHttpClientProvider);
  }

  /**
   * Rejects a null result from the module with a NullPointerException rather than returning it.
   */
  public static UserInfoRepositoryImpl.Api userInfoApi(
      CheckoutModule.Repositories.HttpModule instance, OkHttpClient okHttpClient) {
    return Preconditions.checkNotNullFromProvides(instance.userInfoApi(okHttpClient));
  }
}
