/*
 * Hands out the GsonBuilder from NetworkModule.provideGsonBuilder and needs nothing but the module
 * instance. NetworkModule_ProvideRetrofitHttpsFactory takes this builder type as input.
 */
package ru.telvolin.cashback_sdk.di.networkmodules.common;

import com.google.gson.GsonBuilder;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class NetworkModule_ProvideGsonBuilderFactory implements Factory<GsonBuilder> {
  private final NetworkModule module;

  public NetworkModule_ProvideGsonBuilderFactory(NetworkModule module) {
    this.module = module;
  }

  @Override
  public GsonBuilder get() {
    return provideGsonBuilder(module);
  }

  public static NetworkModule_ProvideGsonBuilderFactory create(NetworkModule module) {
    return new NetworkModule_ProvideGsonBuilderFactory(module);
  }

  public static GsonBuilder provideGsonBuilder(NetworkModule module) {
    // A null builder from the module triggers a NullPointerException.
    return Preconditions.checkNotNullFromProvides(module.provideGsonBuilder());
  }
}
