/*
 * Supplies SharedPreferences by passing a Context from contextProvider to the module's
 * providesSharedPreferences. Each get() calls the module again. Which preferences are opened is
 * decided by the module, not by this factory. A null result becomes a NullPointerException.
 */
package ru.telvolin.push.di;

import android.content.Context;
import android.content.SharedPreferences;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class SdkMpsModule_ProvidesSharedPreferencesFactory implements Factory<SharedPreferences> {
  private final SdkMpsModule module;

  private final Provider<Context> contextProvider;

  public SdkMpsModule_ProvidesSharedPreferencesFactory(SdkMpsModule module,
      Provider<Context> contextProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
  }

  @Override
  public SharedPreferences get() {
    return providesSharedPreferences(module, contextProvider.get());
  }

  public static SdkMpsModule_ProvidesSharedPreferencesFactory create(SdkMpsModule module,
      Provider<Context> contextProvider) {
    return new SdkMpsModule_ProvidesSharedPreferencesFactory(module, contextProvider);
  }

  public static SharedPreferences providesSharedPreferences(SdkMpsModule instance,
      Context context) {
    return Preconditions.checkNotNullFromProvides(instance.providesSharedPreferences(context));
  }
}
