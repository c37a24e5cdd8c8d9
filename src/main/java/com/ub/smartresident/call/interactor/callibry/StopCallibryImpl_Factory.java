/*
 * Creates StopCallibryImpl objects from a Context and a Logger: create stores the two providers,
 * and get() pulls a value from each and passes them to newInstance, which runs the constructor.
 */
package com.ub.smartresident.call.interactor.callibry;

import android.content.Context;

import com.ub.smartresident.core.utils.Logger;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class StopCallibryImpl_Factory implements Factory<StopCallibryImpl> {
  private final Provider<Context> contextProvider;

  private final Provider<Logger> loggerProvider;

  private StopCallibryImpl_Factory(Provider<Context> contextProvider,
      Provider<Logger> loggerProvider) {
    this.contextProvider = contextProvider;
    this.loggerProvider = loggerProvider;
  }

  /**
   * Each call yields a new instance; the providers are consulted every time rather than once.
   */
  @Override
  public StopCallibryImpl get() {
    return newInstance(contextProvider.get(), loggerProvider.get());
  }

  public static StopCallibryImpl_Factory create(Provider<Context> contextProvider,
      Provider<Logger> loggerProvider) {
    return new StopCallibryImpl_Factory(contextProvider, loggerProvider);
  }

  public static StopCallibryImpl newInstance(Context context, Logger logger) {
    return new StopCallibryImpl(context, logger);
  }
}
