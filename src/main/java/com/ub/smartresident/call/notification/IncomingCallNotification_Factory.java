/*
 * Dagger factory for IncomingCallNotification that reads the Context provider and calls the
 * constructor. Each get builds a new instance, and each construction registers both notification
 * channels again.
 */
package com.ub.smartresident.call.notification;

import android.content.Context;

import dagger.internal.Factory;
import dagger.internal.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class IncomingCallNotification_Factory implements Factory<IncomingCallNotification> {
  private final Provider<Context> contextProvider;

  private IncomingCallNotification_Factory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public IncomingCallNotification get() {
    return newInstance(contextProvider.get());
  }

  public static IncomingCallNotification_Factory create(Provider<Context> contextProvider) {
    return new IncomingCallNotification_Factory(contextProvider);
  }

  // Can be called directly with a Context, without a provider.
  public static IncomingCallNotification newInstance(Context context) {
    return new IncomingCallNotification(context);
  }
}
