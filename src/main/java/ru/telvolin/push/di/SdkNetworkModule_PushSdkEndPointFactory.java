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

@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class SdkNetworkModule_PushSdkEndPointFactory implements Factory<Retrofit> {
  private final SdkNetworkModule module;

  private final Provider<OkHttpClient> okHttpClientProvider;

  private final Provider<GsonConverterFactory> gsonConverterFactoryProvider;

  private final Provider<Context> contextProvider;

  public SdkNetworkModule_PushSdkEndPointFactory(SdkNetworkModule module,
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
    return pushSdkEndPoint(module, DoubleCheck.lazy(okHttpClientProvider), gsonConverterFactoryProvider.get(), contextProvider.get());
  }

  public static SdkNetworkModule_PushSdkEndPointFactory create(SdkNetworkModule module,
      Provider<OkHttpClient> okHttpClientProvider,
      Provider<GsonConverterFactory> gsonConverterFactoryProvider,
      Provider<Context> contextProvider) {
    return new SdkNetworkModule_PushSdkEndPointFactory(module, okHttpClientProvider, gsonConverterFactoryProvider, contextProvider);
  }

  public static Retrofit pushSdkEndPoint(SdkNetworkModule instance, Lazy<OkHttpClient> okHttpClient, GsonConverterFactory gsonConverterFactory, Context context) {
    return Preconditions.checkNotNullFromProvides(instance.pushSdkEndPoint(okHttpClient, gsonConverterFactory, context));
  }
}
