/*
 * Dagger factory for RingtoneImpl. It holds a Context provider named reactContextProvider and a
 * Logger provider. Each get() reads both and builds a new RingtoneImpl. Any reuse of one instance,
 * as RingtoneImpl's singleton scope asks, has to come from the code that holds this factory.
 */
package com.ub.smartresident.core.utils;

import android.content.Context;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class RingtoneImpl_Factory implements Factory<RingtoneImpl> {
  private final Provider<Context> reactContextProvider;

  private final Provider<Logger> loggerProvider;

  private RingtoneImpl_Factory(Provider<Context> reactContextProvider,
      Provider<Logger> loggerProvider) {
    this.reactContextProvider = reactContextProvider;
    this.loggerProvider = loggerProvider;
  }

  @Override
  public RingtoneImpl get() {
    return newInstance(reactContextProvider.get(), loggerProvider.get());
  }

  public static RingtoneImpl_Factory create(Provider<Context> reactContextProvider,
      Provider<Logger> loggerProvider) {
    return new RingtoneImpl_Factory(reactContextProvider, loggerProvider);
  }

  public static RingtoneImpl newInstance(Context context, Logger logger) {
    return new RingtoneImpl(context, logger);
  }
}
