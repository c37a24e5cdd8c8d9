/*
 * Supplies InitializeImpl instances from three providers: a Context, a BroadcastEventReceiver and
 * a Logger. create stores the providers, and each get() resolves all three and constructs a new
 * InitializeImpl through newInstance.
 */
package com.ub.smartresident.call.interactor;

import android.content.Context;

import com.ub.smartresident.call.service.BroadcastEventReceiver;
import com.ub.smartresident.core.utils.Logger;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class InitializeImpl_Factory implements Factory<InitializeImpl> {
  private final Provider<Context> contextProvider;

  /**
   * The field is named pjSipBroadcastReceiverProvider, but its type is a Provider of
   * BroadcastEventReceiver. Its value becomes the second constructor argument.
   */
  private final Provider<BroadcastEventReceiver> pjSipBroadcastReceiverProvider;

  private final Provider<Logger> loggerProvider;

  private InitializeImpl_Factory(Provider<Context> contextProvider,
      Provider<BroadcastEventReceiver> pjSipBroadcastReceiverProvider,
      Provider<Logger> loggerProvider) {
    this.contextProvider = contextProvider;
    this.pjSipBroadcastReceiverProvider = pjSipBroadcastReceiverProvider;
    this.loggerProvider = loggerProvider;
  }

  /**
   * Resolves the three providers in field order on every call, so each call yields a distinct
   * InitializeImpl.
   */
  @Override
  public InitializeImpl get() {
    return newInstance(contextProvider.get(), pjSipBroadcastReceiverProvider.get(), loggerProvider.get());
  }

  public static InitializeImpl_Factory create(Provider<Context> contextProvider,
      Provider<BroadcastEventReceiver> pjSipBroadcastReceiverProvider,
      Provider<Logger> loggerProvider) {
    return new InitializeImpl_Factory(contextProvider, pjSipBroadcastReceiverProvider, loggerProvider);
  }

  public static InitializeImpl newInstance(Context context,
      BroadcastEventReceiver pjSipBroadcastReceiver, Logger logger) {
    return new InitializeImpl(context, pjSipBroadcastReceiver, logger);
  }
}
