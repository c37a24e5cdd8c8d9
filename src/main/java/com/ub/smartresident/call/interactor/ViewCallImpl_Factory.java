/*
 * Supplies ViewCallImpl objects to the Dagger graph. create stores four providers, and each get()
 * resolves the context, the show-notification and hide-notification interactors and the logger. It
 * then passes them in that order to newInstance, which calls the ViewCallImpl constructor. No
 * value is cached between get() calls.
 */
package com.ub.smartresident.call.interactor;

import android.content.Context;

import com.ub.smartresident.core.utils.Logger;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class ViewCallImpl_Factory implements Factory<ViewCallImpl> {
  private final Provider<Context> contextProvider;

  private final Provider<ShowIncomingCallNotification> showIncomingCallNotificationProvider;

  private final Provider<HideIncomingCallNotification> hideIncomingCallNotificationProvider;

  private final Provider<Logger> loggerProvider;

  private ViewCallImpl_Factory(Provider<Context> contextProvider,
      Provider<ShowIncomingCallNotification> showIncomingCallNotificationProvider,
      Provider<HideIncomingCallNotification> hideIncomingCallNotificationProvider,
      Provider<Logger> loggerProvider) {
    this.contextProvider = contextProvider;
    this.showIncomingCallNotificationProvider = showIncomingCallNotificationProvider;
    this.hideIncomingCallNotificationProvider = hideIncomingCallNotificationProvider;
    this.loggerProvider = loggerProvider;
  }

  @Override
  public ViewCallImpl get() {
    // Both notification interactors are requested on every call; whether they are fresh or shared
    // objects depends on their bindings, not on this factory.
    return newInstance(contextProvider.get(), showIncomingCallNotificationProvider.get(), hideIncomingCallNotificationProvider.get(), loggerProvider.get());
  }

  public static ViewCallImpl_Factory create(Provider<Context> contextProvider,
      Provider<ShowIncomingCallNotification> showIncomingCallNotificationProvider,
      Provider<HideIncomingCallNotification> hideIncomingCallNotificationProvider,
      Provider<Logger> loggerProvider) {
    return new ViewCallImpl_Factory(contextProvider, showIncomingCallNotificationProvider, hideIncomingCallNotificationProvider, loggerProvider);
  }

  /**
   * Parameter order matches the ViewCallImpl constructor and the order in which get() resolves
   * providers; the two notification parameters have different types, so swapping them will not
   * compile.
   */
  public static ViewCallImpl newInstance(Context context,
      ShowIncomingCallNotification showIncomingCallNotification,
      HideIncomingCallNotification hideIncomingCallNotification, Logger logger) {
    return new ViewCallImpl(context, showIncomingCallNotification, hideIncomingCallNotification, logger);
  }
}
