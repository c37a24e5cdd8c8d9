/*
 * Supplies an InnerTokenApi from a Retrofit instance through
 * AuthTokenRepoModule.provideInnerTokenRemoteAPI, in the same shape as the access-token API
 * factory. The constructor stores the module and provider, get() resolves Retrofit, and the static
 * helper makes the module call.
 */
package ru.telvolin.cashback_sdk.di.networkmodules;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import retrofit2.Retrofit;

import ru.telvolin.cashback_sdk.data.network.InnerTokenApi;

public final class AuthTokenRepoModule_ProvideInnerTokenRemoteAPIFactory implements Factory<InnerTokenApi> {
  private final AuthTokenRepoModule module;

  private final Provider<Retrofit> retrofitProvider;

  public AuthTokenRepoModule_ProvideInnerTokenRemoteAPIFactory(AuthTokenRepoModule module,
      Provider<Retrofit> retrofitProvider) {
    this.module = module;
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public InnerTokenApi get() {
    // The Retrofit dependency is fetched when get() runs, not when the factory is constructed.
    return provideInnerTokenRemoteAPI(module, retrofitProvider.get());
  }

  public static AuthTokenRepoModule_ProvideInnerTokenRemoteAPIFactory create(
      AuthTokenRepoModule module, Provider<Retrofit> retrofitProvider) {
    return new AuthTokenRepoModule_ProvideInnerTokenRemoteAPIFactory(module, retrofitProvider);
  }

  public static InnerTokenApi provideInnerTokenRemoteAPI(AuthTokenRepoModule module,
      Retrofit retrofit) {
    // A null result from the module is turned into a NullPointerException at this point.
    return Preconditions.checkNotNullFromProvides(module.provideInnerTokenRemoteAPI(retrofit));
  }
}
