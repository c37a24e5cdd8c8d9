/*
 * Obtains SharedPreferences by passing the provided Context to
 * SdkNotificationModule.provideSharedPreferences on each get(); a null result throws
 * NullPointerException instead of being returned.
 */
package ru.telvolin.push.di;

import android.content.Context;
import android.content.SharedPreferences;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class SdkNotificationModule_ProvideSharedPreferencesFactory implements Factory<SharedPreferences> {
  private final SdkNotificationModule module;

  private final Provider<Context> contextProvider;

  public SdkNotificationModule_ProvideSharedPreferencesFactory(SdkNotificationModule module,
      Provider<Context> contextProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
  }

  @Override
  public SharedPreferences get() {
    return provideSharedPreferences(module, contextProvider.get());
  }

  /**
   * Stores the module and Context provider only; the module is not called until get().
   */
  public static SdkNotificationModule_ProvideSharedPreferencesFactory create(
      SdkNotificationModule module, Provider<Context> contextProvider) {
    return new SdkNotificationModule_ProvideSharedPreferencesFactory(module, contextProvider);
  }

  /**
   * Static route for callers that already hold a Context; it applies the same non-null check as
   * get().
   */
  public static SharedPreferences provideSharedPreferences(SdkNotificationModule instance,
      Context context) {
    return Preconditions.checkNotNullFromProvides(instance.provideSharedPreferences(context));
  }
}
