/*
 * Dagger factory that supplies ConfigImpl objects built from a Context and a ConfigStorage taken
 * from its two providers.
 */
package ru.telvolin.cashback_sdk.config.impl;

import android.content.Context;

import dagger.internal.Factory;

import javax.inject.Provider;

import ru.telvolin.cashback_sdk.config.ConfigStorage;

@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava",
    "cast",
    "deprecation"
})
public final class ConfigImpl_Factory implements Factory<ConfigImpl> {
  private final Provider<Context> contextProvider;

  private final Provider<ConfigStorage> configStorageProvider;

  public ConfigImpl_Factory(Provider<Context> contextProvider,
      Provider<ConfigStorage> configStorageProvider) {
    this.contextProvider = contextProvider;
    this.configStorageProvider = configStorageProvider;
  }

  @Override
  public ConfigImpl get() {
    // Asks both providers on each call, so every get builds a new ConfigImpl; the providers decide
    // whether the dependencies are shared.
    return newInstance(contextProvider.get(), configStorageProvider.get());
  }

  public static ConfigImpl_Factory create(Provider<Context> contextProvider,
      Provider<ConfigStorage> configStorageProvider) {
    return new ConfigImpl_Factory(contextProvider, configStorageProvider);
  }

  // Static path that builds one directly from ready dependencies; get also uses it.
  public static ConfigImpl newInstance(Context context, ConfigStorage configStorage) {
    return new ConfigImpl(context, configStorage);
  }
}
