/*
 * Provides a function from Gson to Retrofit.Builder, made by
 * NetworkModule.provideRetrofitBuilderFactory from an OkHttpClient and a stand-URL getter. The
 * Gson argument is not known here; whoever invokes the returned function supplies it.
 * NetworkModule_ProvideRetrofitHttpsFactory accepts this function type alongside a GsonBuilder.
 */
package ru.telvolin.cashback_sdk.di.networkmodules.common;

import com.google.gson.Gson;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

import okhttp3.OkHttpClient;

import retrofit2.Retrofit;

public final class NetworkModule_ProvideRetrofitBuilderFactoryFactory implements Factory<Function1<Gson, Retrofit.Builder>> {
  private final NetworkModule module;

  private final Provider<OkHttpClient> okHttpClientProvider;

  /**
   * Holds a provider of a URL getter; the URL string is not read by this factory.
   */
  private final Provider<Function0<String>> standUrlGetterProvider;

  public NetworkModule_ProvideRetrofitBuilderFactoryFactory(NetworkModule module,
      Provider<OkHttpClient> okHttpClientProvider,
      Provider<Function0<String>> standUrlGetterProvider) {
    this.module = module;
    this.okHttpClientProvider = okHttpClientProvider;
    this.standUrlGetterProvider = standUrlGetterProvider;
  }

  @Override
  public Function1<Gson, Retrofit.Builder> get() {
    // The OkHttpClient is resolved before the URL getter, and both are resolved again on every
    // call.
    return provideRetrofitBuilderFactory(module, okHttpClientProvider.get(), standUrlGetterProvider.get());
  }

  public static NetworkModule_ProvideRetrofitBuilderFactoryFactory create(NetworkModule module,
      Provider<OkHttpClient> okHttpClientProvider,
      Provider<Function0<String>> standUrlGetterProvider) {
    return new NetworkModule_ProvideRetrofitBuilderFactoryFactory(module, okHttpClientProvider, standUrlGetterProvider);
  }

  public static Function1<Gson, Retrofit.Builder> provideRetrofitBuilderFactory(
      NetworkModule module, OkHttpClient okHttpClient, Function0<String> standUrlGetter) {
    // A NullPointerException is thrown if the module returns a null function.
    return Preconditions.checkNotNullFromProvides(module.provideRetrofitBuilderFactory(okHttpClient, standUrlGetter));
  }
}
