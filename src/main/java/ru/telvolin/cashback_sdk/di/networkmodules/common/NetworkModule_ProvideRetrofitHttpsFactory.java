/*
 * Produces the Retrofit instance by passing a GsonBuilder and the Gson-to-Retrofit.Builder
 * function to NetworkModule.provideRetrofitHttps. Its inputs are the types from
 * NetworkModule_ProvideGsonBuilderFactory and NetworkModule_ProvideRetrofitBuilderFactoryFactory.
 * Its Retrofit output is the type the access-token and inner-token API factories consume, which
 * places it between those factories by type.
 */
package ru.telvolin.cashback_sdk.di.networkmodules.common;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import kotlin.jvm.functions.Function1;

import retrofit2.Retrofit;

public final class NetworkModule_ProvideRetrofitHttpsFactory implements Factory<Retrofit> {
  private final NetworkModule module;

  private final Provider<GsonBuilder> gsonBuilderProvider;

  /**
   * This function still awaits a Gson, and invoking it is left to the module, not this factory.
   */
  private final Provider<Function1<Gson, Retrofit.Builder>> retrofitBuilderFactoryProvider;

  public NetworkModule_ProvideRetrofitHttpsFactory(NetworkModule module,
      Provider<GsonBuilder> gsonBuilderProvider,
      Provider<Function1<Gson, Retrofit.Builder>> retrofitBuilderFactoryProvider) {
    this.module = module;
    this.gsonBuilderProvider = gsonBuilderProvider;
    this.retrofitBuilderFactoryProvider = retrofitBuilderFactoryProvider;
  }

  @Override
  public Retrofit get() {
    // The GsonBuilder is resolved first, then the builder function, on every call.
    return provideRetrofitHttps(module, gsonBuilderProvider.get(), retrofitBuilderFactoryProvider.get());
  }

  public static NetworkModule_ProvideRetrofitHttpsFactory create(NetworkModule module,
      Provider<GsonBuilder> gsonBuilderProvider,
      Provider<Function1<Gson, Retrofit.Builder>> retrofitBuilderFactoryProvider) {
    return new NetworkModule_ProvideRetrofitHttpsFactory(module, gsonBuilderProvider, retrofitBuilderFactoryProvider);
  }

  public static Retrofit provideRetrofitHttps(NetworkModule module, GsonBuilder gsonBuilder,
      Function1<Gson, Retrofit.Builder> retrofitBuilderFactory) {
    // A null Retrofit from the module is rejected with a NullPointerException.
    return Preconditions.checkNotNullFromProvides(module.provideRetrofitHttps(gsonBuilder, retrofitBuilderFactory));
  }
}
