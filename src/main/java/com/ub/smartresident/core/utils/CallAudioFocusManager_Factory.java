/*
 * Dagger factory for CallAudioFocusManager. Each get() builds a new manager from the current
 * values of the Context and Logger providers. create() only stores the providers, and
 * newInstance() builds a manager from values already in hand.
 */
package com.ub.smartresident.core.utils;

import android.content.Context;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class CallAudioFocusManager_Factory implements Factory<CallAudioFocusManager> {
  private final Provider<Context> contextProvider;

  private final Provider<Logger> loggerProvider;

  private CallAudioFocusManager_Factory(Provider<Context> contextProvider,
      Provider<Logger> loggerProvider) {
    this.contextProvider = contextProvider;
    this.loggerProvider = loggerProvider;
  }

  @Override
  public CallAudioFocusManager get() {
    // The providers are read on every get(), not when the factory is created.
    return newInstance(contextProvider.get(), loggerProvider.get());
  }

  public static CallAudioFocusManager_Factory create(Provider<Context> contextProvider,
      Provider<Logger> loggerProvider) {
    return new CallAudioFocusManager_Factory(contextProvider, loggerProvider);
  }

  public static CallAudioFocusManager newInstance(Context context, Logger logger) {
    return new CallAudioFocusManager(context, logger);
  }
}
