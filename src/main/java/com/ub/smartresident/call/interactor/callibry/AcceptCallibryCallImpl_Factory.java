/*
 * Builds AcceptCallibryCallImpl objects for Dagger from a Context and a Logger supplied through
 * providers. create wraps the two providers, and each get() resolves them and hands the values to
 * newInstance, which runs the constructor.
 */
package com.ub.smartresident.call.interactor.callibry;

import android.content.Context;

import com.ub.smartresident.core.utils.Logger;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class AcceptCallibryCallImpl_Factory implements Factory<AcceptCallibryCallImpl> {
  private final Provider<Context> contextProvider;

  private final Provider<Logger> loggerProvider;

  private AcceptCallibryCallImpl_Factory(Provider<Context> contextProvider,
      Provider<Logger> loggerProvider) {
    this.contextProvider = contextProvider;
    this.loggerProvider = loggerProvider;
  }

  /**
   * Asks each provider again on every call and returns a new object, so nothing is cached in this
   * factory.
   */
  @Override
  public AcceptCallibryCallImpl get() {
    return newInstance(contextProvider.get(), loggerProvider.get());
  }

  public static AcceptCallibryCallImpl_Factory create(Provider<Context> contextProvider,
      Provider<Logger> loggerProvider) {
    return new AcceptCallibryCallImpl_Factory(contextProvider, loggerProvider);
  }

  public static AcceptCallibryCallImpl newInstance(Context context, Logger logger) {
    return new AcceptCallibryCallImpl(context, logger);
  }
}
