/*
 * Produces IgnoreCallibryCallImpl objects for Dagger from a Context, a Logger and a
 * CallRepository. create only records the three providers; values are pulled from them later,
 * inside get().
 */
package com.ub.smartresident.call.interactor.callibry;

import android.content.Context;

import com.ub.smartresident.call.repository.CallRepository;
import com.ub.smartresident.core.utils.Logger;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class IgnoreCallibryCallImpl_Factory implements Factory<IgnoreCallibryCallImpl> {
  private final Provider<Context> contextProvider;

  private final Provider<Logger> loggerProvider;

  private final Provider<CallRepository> callRepositoryProvider;

  private IgnoreCallibryCallImpl_Factory(Provider<Context> contextProvider,
      Provider<Logger> loggerProvider, Provider<CallRepository> callRepositoryProvider) {
    this.contextProvider = contextProvider;
    this.loggerProvider = loggerProvider;
    this.callRepositoryProvider = callRepositoryProvider;
  }

  /**
   * Every call queries all three providers again and constructs a separate instance; the factory
   * keeps no reference to what it built, so each caller gets its own object.
   */
  @Override
  public IgnoreCallibryCallImpl get() {
    return newInstance(contextProvider.get(), loggerProvider.get(), callRepositoryProvider.get());
  }

  public static IgnoreCallibryCallImpl_Factory create(Provider<Context> contextProvider,
      Provider<Logger> loggerProvider, Provider<CallRepository> callRepositoryProvider) {
    return new IgnoreCallibryCallImpl_Factory(contextProvider, loggerProvider, callRepositoryProvider);
  }

  /**
   * Direct construction path for callers holding resolved values; its parameter order must match
   * the IgnoreCallibryCallImpl constructor.
   */
  public static IgnoreCallibryCallImpl newInstance(Context context, Logger logger,
      CallRepository callRepository) {
    return new IgnoreCallibryCallImpl(context, logger, callRepository);
  }
}
