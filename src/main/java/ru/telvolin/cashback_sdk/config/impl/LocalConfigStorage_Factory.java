/*
 * Dagger factory that builds LocalConfigStorage objects from the Context held by its provider.
 */
package ru.telvolin.cashback_sdk.config.impl;

import android.content.Context;

import dagger.internal.Factory;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava",
    "cast",
    "deprecation"
})
public final class LocalConfigStorage_Factory implements Factory<LocalConfigStorage> {
  private final Provider<Context> contextProvider;

  public LocalConfigStorage_Factory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public LocalConfigStorage get() {
    // The Context is fetched on each call, not in the constructor, and each call yields a new
    // LocalConfigStorage.
    return newInstance(contextProvider.get());
  }

  public static LocalConfigStorage_Factory create(Provider<Context> contextProvider) {
    return new LocalConfigStorage_Factory(contextProvider);
  }

  // Static counterpart used by get when a Context is already at hand.
  public static LocalConfigStorage newInstance(Context context) {
    return new LocalConfigStorage(context);
  }
}
