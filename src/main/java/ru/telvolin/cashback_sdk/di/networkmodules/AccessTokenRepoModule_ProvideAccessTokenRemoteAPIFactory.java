/*
 * Turns a Retrofit instance into an AccessTokenApi. get reads the Retrofit from its provider and
 * passes it to AccessTokenRepoModule.provideAccessTokenRemoteAPI, and the result is the first
 * argument of the access-token repository factory in this package.
 */
package ru.telvolin.cashback_sdk.di.networkmodules;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import retrofit2.Retrofit;

import ru.telvolin.cashback_sdk.data.network.AccessTokenApi;

public final class AccessTokenRepoModule_ProvideAccessTokenRemoteAPIFactory implements Factory<AccessTokenApi> {
  private final AccessTokenRepoModule module;

  private final Provider<Retrofit> retrofitProvider;

  public AccessTokenRepoModule_ProvideAccessTokenRemoteAPIFactory(AccessTokenRepoModule module,
      Provider<Retrofit> retrofitProvider) {
    this.module = module;
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public AccessTokenApi get() {
    return provideAccessTokenRemoteAPI(module, retrofitProvider.get());
  }

  public static AccessTokenRepoModule_ProvideAccessTokenRemoteAPIFactory create(
      AccessTokenRepoModule module, Provider<Retrofit> retrofitProvider) {
    return new AccessTokenRepoModule_ProvideAccessTokenRemoteAPIFactory(module, retrofitProvider);
  }

  public static AccessTokenApi provideAccessTokenRemoteAPI(AccessTokenRepoModule instance,
      Retrofit retrofit) {
    // If the module returns null for the API, checkNotNullFromProvides throws a
    // NullPointerException instead of handing null to the repository.
    return Preconditions.checkNotNullFromProvides(instance.provideAccessTokenRemoteAPI(retrofit));
  }
}
