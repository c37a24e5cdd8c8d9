/*
 * Supplies a UidApi for injection by taking a Retrofit from its provider and passing it to the
 * module's providesUidApi. get() does this on every call and keeps no result of its own. A null
 * return from the module becomes a NullPointerException through checkNotNullFromProvides.
 */
package ru.telvolin.push.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import retrofit2.Retrofit;

import ru.telvolin.push.data.network.api.UidApi;

public final class SdkApiModule_ProvidesUidApiFactory implements Factory<UidApi> {
  private final SdkApiModule module;

  private final Provider<Retrofit> retrofitProvider;

  public SdkApiModule_ProvidesUidApiFactory(SdkApiModule module,
      Provider<Retrofit> retrofitProvider) {
    this.module = module;
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public UidApi get() {
    // Asks retrofitProvider for a Retrofit on every call; whether that instance is shared depends
    // on the provider.
    return providesUidApi(module, retrofitProvider.get());
  }

  public static SdkApiModule_ProvidesUidApiFactory create(SdkApiModule module,
      Provider<Retrofit> retrofitProvider) {
    return new SdkApiModule_ProvidesUidApiFactory(module, retrofitProvider);
  }

  public static UidApi providesUidApi(SdkApiModule instance, Retrofit retrofit) {
    return Preconditions.checkNotNullFromProvides(instance.providesUidApi(retrofit));
  }
}
