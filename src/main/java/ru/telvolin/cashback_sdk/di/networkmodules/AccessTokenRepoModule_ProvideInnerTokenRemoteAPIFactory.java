/*
 * Takes a Retrofit from its provider and lets AccessTokenRepoModule.provideInnerTokenRemoteAPI
 * build an InnerTokenApi. The access-token repository factory takes that API as its second
 * argument.
 */
package ru.telvolin.cashback_sdk.di.networkmodules;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import retrofit2.Retrofit;

import ru.telvolin.cashback_sdk.data.network.InnerTokenApi;

public final class AccessTokenRepoModule_ProvideInnerTokenRemoteAPIFactory implements Factory<InnerTokenApi> {
  private final AccessTokenRepoModule module;

  private final Provider<Retrofit> retrofitProvider;

  public AccessTokenRepoModule_ProvideInnerTokenRemoteAPIFactory(AccessTokenRepoModule module,
      Provider<Retrofit> retrofitProvider) {
    this.module = module;
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public InnerTokenApi get() {
    // Retrofit is fetched from its provider on every call, and this class keeps no API instance of
    // its own between calls.
    return provideInnerTokenRemoteAPI(module, retrofitProvider.get());
  }

  public static AccessTokenRepoModule_ProvideInnerTokenRemoteAPIFactory create(
      AccessTokenRepoModule module, Provider<Retrofit> retrofitProvider) {
    return new AccessTokenRepoModule_ProvideInnerTokenRemoteAPIFactory(module, retrofitProvider);
  }

  public static InnerTokenApi provideInnerTokenRemoteAPI(AccessTokenRepoModule instance,
      Retrofit retrofit) {
    return Preconditions.checkNotNullFromProvides(instance.provideInnerTokenRemoteAPI(retrofit));
  }
}
