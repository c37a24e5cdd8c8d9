/*
 * Supplies a SharedPreferences by taking a Context from its provider and passing it to
 * SdkNspkModule.providesSharedPreferences, with a null result rejected.
 */
package ru.telvolin.push.di;

import android.content.Context;
import android.content.SharedPreferences;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class SdkNspkModule_ProvidesSharedPreferencesFactory implements Factory<SharedPreferences> {
  private final SdkNspkModule module;

  private final Provider<Context> contextProvider;

  public SdkNspkModule_ProvidesSharedPreferencesFactory(SdkNspkModule module,
      Provider<Context> contextProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
  }

  @Override
  public SharedPreferences get() {
    // No instance is cached here; each call asks the context provider and the module again.
    return providesSharedPreferences(module, contextProvider.get());
  }

  public static SdkNspkModule_ProvidesSharedPreferencesFactory create(SdkNspkModule module,
      Provider<Context> contextProvider) {
    return new SdkNspkModule_ProvidesSharedPreferencesFactory(module, contextProvider);
  }

  public static SharedPreferences providesSharedPreferences(SdkNspkModule instance,
      Context context) {
    // Throws NullPointerException if the module yields null.
    return Preconditions.checkNotNullFromProvides(instance.providesSharedPreferences(context));
  }
}
