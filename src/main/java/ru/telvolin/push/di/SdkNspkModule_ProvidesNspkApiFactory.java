/*
 * Supplies an NspkApi by taking a Retrofit from its provider and passing it to
 * SdkNspkModule.providesNspkApi. get() delegates to the static providesNspkApi, which rejects a
 * null result.
 */
package ru.telvolin.push.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import retrofit2.Retrofit;

import ru.telvolin.push.data.network.api.NspkApi;

public final class SdkNspkModule_ProvidesNspkApiFactory implements Factory<NspkApi> {
  private final SdkNspkModule module;

  private final Provider<Retrofit> retrofitProvider;

  public SdkNspkModule_ProvidesNspkApiFactory(SdkNspkModule module,
      Provider<Retrofit> retrofitProvider) {
    this.module = module;
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public NspkApi get() {
    return providesNspkApi(module, retrofitProvider.get());
  }

  public static SdkNspkModule_ProvidesNspkApiFactory create(SdkNspkModule module,
      Provider<Retrofit> retrofitProvider) {
    return new SdkNspkModule_ProvidesNspkApiFactory(module, retrofitProvider);
  }

  public static NspkApi providesNspkApi(SdkNspkModule instance, Retrofit retrofit) {
    // checkNotNullFromProvides throws NullPointerException if the module returns null, so callers
    // of get() never receive null.
    return Preconditions.checkNotNullFromProvides(instance.providesNspkApi(retrofit));
  }
}
