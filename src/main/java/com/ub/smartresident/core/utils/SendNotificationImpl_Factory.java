/*
 * Dagger factory for SendNotificationImpl. create() stores the Context provider, and each get()
 * reads it and builds a new instance through newInstance(), which also takes a Context directly.
 */
package com.ub.smartresident.core.utils;

import android.content.Context;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class SendNotificationImpl_Factory implements Factory<SendNotificationImpl> {
  private final Provider<Context> contextProvider;

  private SendNotificationImpl_Factory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public SendNotificationImpl get() {
    return newInstance(contextProvider.get());
  }

  public static SendNotificationImpl_Factory create(Provider<Context> contextProvider) {
    return new SendNotificationImpl_Factory(contextProvider);
  }

  public static SendNotificationImpl newInstance(Context context) {
    return new SendNotificationImpl(context);
  }
}
