/*
 * Supplies DeclineCallibryCallImpl instances to Dagger, taking a Context, a Logger and a
 * CallRepository from three providers stored by create. The providers are kept unresolved, so no
 * dependency is fetched until get() runs.
 */
package com.ub.smartresident.call.interactor.callibry;

import android.content.Context;

import com.ub.smartresident.call.repository.CallRepository;
import com.ub.smartresident.core.utils.Logger;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class DeclineCallibryCallImpl_Factory implements Factory<DeclineCallibryCallImpl> {
  private final Provider<Context> contextProvider;

  private final Provider<Logger> loggerProvider;

  private final Provider<CallRepository> callRepositoryProvider;

  private DeclineCallibryCallImpl_Factory(Provider<Context> contextProvider,
      Provider<Logger> loggerProvider, Provider<CallRepository> callRepositoryProvider) {
    this.contextProvider = contextProvider;
    this.loggerProvider = loggerProvider;
    this.callRepositoryProvider = callRepositoryProvider;
  }

  /**
   * Resolves the three providers in constructor-argument order on each call and builds a fresh
   * object; any sharing of the repository comes from what its provider returns, not from this
   * factory.
   */
  @Override
  public DeclineCallibryCallImpl get() {
    return newInstance(contextProvider.get(), loggerProvider.get(), callRepositoryProvider.get());
  }

  public static DeclineCallibryCallImpl_Factory create(Provider<Context> contextProvider,
      Provider<Logger> loggerProvider, Provider<CallRepository> callRepositoryProvider) {
    return new DeclineCallibryCallImpl_Factory(contextProvider, loggerProvider, callRepositoryProvider);
  }

  /**
   * Lets callers that already hold the three values build the object without going through
   * providers.
   */
  public static DeclineCallibryCallImpl newInstance(Context context, Logger logger,
      CallRepository callRepository) {
    return new DeclineCallibryCallImpl(context, logger, callRepository);
  }
}
