package ru.telvolin.push.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;
import okhttp3.OkHttpClient;

@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class SdkNetworkModule_UnsafeOkHttpClientFactory implements Factory<OkHttpClient> {
  private final SdkNetworkModule module;

  public SdkNetworkModule_UnsafeOkHttpClientFactory(SdkNetworkModule module) {
    this.module = module;
  }

  @Override
  public OkHttpClient get() {
    return unsafeOkHttpClient(module);
  }

  public static SdkNetworkModule_UnsafeOkHttpClientFactory create(SdkNetworkModule module) {
    return new SdkNetworkModule_UnsafeOkHttpClientFactory(module);
  }

  public static OkHttpClient unsafeOkHttpClient(SdkNetworkModule instance) {
    return Preconditions.checkNotNullFromProvides(instance.unsafeOkHttpClient());
  }
}
