/*
 * Builds ShowTelecomIncomingCallImpl from a Context and a Logger, each held behind a Provider.
 * create only stores the two providers. get() resolves them and passes them to newInstance, which
 * calls the constructor.
 */
package com.ub.smartresident.call.interactor;

import android.content.Context;

import com.ub.smartresident.core.utils.Logger;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class ShowTelecomIncomingCallImpl_Factory implements Factory<ShowTelecomIncomingCallImpl> {
  private final Provider<Context> contextProvider;

  private final Provider<Logger> loggerProvider;

  private ShowTelecomIncomingCallImpl_Factory(Provider<Context> contextProvider,
      Provider<Logger> loggerProvider) {
    this.contextProvider = contextProvider;
    this.loggerProvider = loggerProvider;
  }

  /**
   * Resolves the Context, then the Logger, on every call, and returns a separate instance each
   * time.
   */
  @Override
  public ShowTelecomIncomingCallImpl get() {
    return newInstance(contextProvider.get(), loggerProvider.get());
  }

  public static ShowTelecomIncomingCallImpl_Factory create(Provider<Context> contextProvider,
      Provider<Logger> loggerProvider) {
    return new ShowTelecomIncomingCallImpl_Factory(contextProvider, loggerProvider);
  }

  public static ShowTelecomIncomingCallImpl newInstance(Context context, Logger logger) {
    return new ShowTelecomIncomingCallImpl(context, logger);
  }
}
