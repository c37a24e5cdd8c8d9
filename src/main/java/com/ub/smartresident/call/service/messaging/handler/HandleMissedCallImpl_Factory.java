/*
 * Builds HandleMissedCallImpl for Dagger from four providers: a Context, a Gson, a
 * SendNotification and a CallProvider.NotificationConfig. create() wraps the providers in a new
 * factory. Each get() pulls one value from every provider and passes them to newInstance in that
 * fixed order. newInstance also lets callers build the handler from ready values without any
 * providers.
 */
package com.ub.smartresident.call.service.messaging.handler;

import android.content.Context;

import com.google.gson.Gson;
import com.ub.smartresident.call.di.CallProvider;
import com.ub.smartresident.core.utils.SendNotification;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class HandleMissedCallImpl_Factory implements Factory<HandleMissedCallImpl> {
  private final Provider<Context> contextProvider;

  private final Provider<Gson> gsonProvider;

  private final Provider<SendNotification> sendNotificationProvider;

  private final Provider<CallProvider.NotificationConfig> notificationConfigProvider;

  /**
   * The constructor is private, so instances come only from create().
   */
  private HandleMissedCallImpl_Factory(Provider<Context> contextProvider, Provider<Gson> gsonProvider,
      Provider<SendNotification> sendNotificationProvider,
      Provider<CallProvider.NotificationConfig> notificationConfigProvider) {
    this.contextProvider = contextProvider;
    this.gsonProvider = gsonProvider;
    this.sendNotificationProvider = sendNotificationProvider;
    this.notificationConfigProvider = notificationConfigProvider;
  }

  @Override
  public HandleMissedCallImpl get() {
    // Every provider is read again on each get(), so whether the four values are shared or fresh
    // depends on how each provider was bound, not on this factory.
    return newInstance(contextProvider.get(), gsonProvider.get(), sendNotificationProvider.get(), notificationConfigProvider.get());
  }

  public static HandleMissedCallImpl_Factory create(Provider<Context> contextProvider,
      Provider<Gson> gsonProvider, Provider<SendNotification> sendNotificationProvider,
      Provider<CallProvider.NotificationConfig> notificationConfigProvider) {
    return new HandleMissedCallImpl_Factory(contextProvider, gsonProvider, sendNotificationProvider, notificationConfigProvider);
  }

  public static HandleMissedCallImpl newInstance(Context context, Gson gson,
      SendNotification sendNotification, CallProvider.NotificationConfig notificationConfig) {
    return new HandleMissedCallImpl(context, gson, sendNotification, notificationConfig);
  }
}
