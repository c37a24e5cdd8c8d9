/*
 * Provides a NotificationManagerCompat by passing a Context from its provider to
 * SdkSettingsModule.notificationManager, rejecting a null result.
 */
package ru.telvolin.push.di;

import android.content.Context;

import androidx.core.app.NotificationManagerCompat;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class SdkSettingsModule_NotificationManagerFactory implements Factory<NotificationManagerCompat> {
  private final SdkSettingsModule module;

  private final Provider<Context> contextProvider;

  public SdkSettingsModule_NotificationManagerFactory(SdkSettingsModule module,
      Provider<Context> contextProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
  }

  @Override
  public NotificationManagerCompat get() {
    // Each call resolves the context again and calls the module afresh; nothing is cached in this
    // factory.
    return notificationManager(module, contextProvider.get());
  }

  public static SdkSettingsModule_NotificationManagerFactory create(SdkSettingsModule module,
      Provider<Context> contextProvider) {
    return new SdkSettingsModule_NotificationManagerFactory(module, contextProvider);
  }

  public static NotificationManagerCompat notificationManager(SdkSettingsModule instance,
      Context context) {
    // checkNotNullFromProvides throws NullPointerException if the module returns null.
    return Preconditions.checkNotNullFromProvides(instance.notificationManager(context));
  }
}
