/*
 * Supplies a Retrofit instance through the module's herokuEndPoint method. The OkHttpClient is
 * passed wrapped in a Lazy, while the GsonConverterFactory and Context are taken directly from
 * their providers. The Lazy lets the module delay building the client or skip it entirely, whereas
 * the other two are fetched before the module runs.
 */
package ru.telvolin.push.di;

import android.content.Context;

import dagger.Lazy;
import dagger.internal.DoubleCheck;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import okhttp3.OkHttpClient;

import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

public final class SdkNetworkModule_HerokuEndPointFactory implements Factory<Retrofit> {
  private final SdkNetworkModule module;

  private final Provider<OkHttpClient> okHttpClientProvider;

  private final Provider<GsonConverterFactory> gsonConverterFactoryProvider;

  private final Provider<Context> contextProvider;

  public SdkNetworkModule_HerokuEndPointFactory(SdkNetworkModule module,
      Provider<OkHttpClient> okHttpClientProvider,
      Provider<GsonConverterFactory> gsonConverterFactoryProvider,
      Provider<Context> contextProvider) {
    this.module = module;
    this.okHttpClientProvider = okHttpClientProvider;
    this.gsonConverterFactoryProvider = gsonConverterFactoryProvider;
    this.contextProvider = contextProvider;
  }

  @Override
  public Retrofit get() {
    // DoubleCheck.lazy creates a new Lazy on every get(). Within one Lazy the provider is called
    // at most once and the client is then reused, but separate get() calls do not share it.
    return herokuEndPoint(module, DoubleCheck.lazy(okHttpClientProvider), gsonConverterFactoryProvider.get(), contextProvider.get());
  }

  public static SdkNetworkModule_HerokuEndPointFactory create(SdkNetworkModule module,
      Provider<OkHttpClient> okHttpClientProvider,
      Provider<GsonConverterFactory> gsonConverterFactoryProvider,
      Provider<Context> contextProvider) {
    return new SdkNetworkModule_HerokuEndPointFactory(module, okHttpClientProvider,
        gsonConverterFactoryProvider, contextProvider);
  }

  public static Retrofit herokuEndPoint(SdkNetworkModule instance, Lazy<OkHttpClient> okHttpClient,
      GsonConverterFactory gsonConverterFactory, Context context) {
    // A null Retrofit from the module is rejected with NullPointerException.
    return Preconditions.checkNotNullFromProvides(instance.herokuEndPoint(okHttpClient, gsonConverterFactory, context));
  }
}
