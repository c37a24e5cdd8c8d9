package ru.telvolin.push.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;
import retrofit2.converter.gson.GsonConverterFactory;

@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class SdkNetworkModule_GsonConverterFactoryFactory implements Factory<GsonConverterFactory> {
  private final SdkNetworkModule module;

  public SdkNetworkModule_GsonConverterFactoryFactory(SdkNetworkModule module) {
    this.module = module;
  }

  @Override
  public GsonConverterFactory get() {
    return gsonConverterFactory(module);
  }

  public static SdkNetworkModule_GsonConverterFactoryFactory create(SdkNetworkModule module) {
    return new SdkNetworkModule_GsonConverterFactoryFactory(module);
  }

  public static GsonConverterFactory gsonConverterFactory(SdkNetworkModule instance) {
    return Preconditions.checkNotNullFromProvides(instance.gsonConverterFactory());
  }
}
