/*
 * Supplies an AccessTokenApi by taking a Retrofit instance from its provider and handing it to
 * AuthTokenRepoModule.provideAccessTokenRemoteAPI. The static helper does the module call, so it
 * can also be used with a Retrofit the caller already has.
 */
package ru.telvolin.cashback_sdk.di.networkmodules;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import retrofit2.Retrofit;

import ru.telvolin.cashback_sdk.data.network.AccessTokenApi;

public final class AuthTokenRepoModule_ProvideAccessTokenRemoteAPIFactory implements Factory<AccessTokenApi> {
  private final AuthTokenRepoModule module;

  private final Provider<Retrofit> retrofitProvider;

  public AuthTokenRepoModule_ProvideAccessTokenRemoteAPIFactory(AuthTokenRepoModule module,
      Provider<Retrofit> retrofitProvider) {
    this.module = module;
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public AccessTokenApi get() {
    // A Retrofit is requested on each get(); whether it is shared across calls depends on how that
    // provider is scoped.
    return provideAccessTokenRemoteAPI(module, retrofitProvider.get());
  }

  public static AuthTokenRepoModule_ProvideAccessTokenRemoteAPIFactory create(
      AuthTokenRepoModule module, Provider<Retrofit> retrofitProvider) {
    return new AuthTokenRepoModule_ProvideAccessTokenRemoteAPIFactory(module, retrofitProvider);
  }

  public static AccessTokenApi provideAccessTokenRemoteAPI(AuthTokenRepoModule module,
      Retrofit retrofit) {
    // A null API from the module ends in a NullPointerException.
    return Preconditions.checkNotNullFromProvides(module.provideAccessTokenRemoteAPI(retrofit));
  }
}
