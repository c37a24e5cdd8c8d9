/*
 * Builds RequestBtPermissionImpl objects from a Context and a Logger held behind providers. create
 * wraps the providers without reading them, and get() resolves both and forwards them to
 * newInstance.
 */
package com.ub.smartresident.call.interactor.permission;

import android.content.Context;

import com.ub.smartresident.core.utils.Logger;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class RequestBtPermissionImpl_Factory implements Factory<RequestBtPermissionImpl> {
  private final Provider<Context> contextProvider;

  private final Provider<Logger> loggerProvider;

  private RequestBtPermissionImpl_Factory(Provider<Context> contextProvider,
      Provider<Logger> loggerProvider) {
    this.contextProvider = contextProvider;
    this.loggerProvider = loggerProvider;
  }

  @Override
  public RequestBtPermissionImpl get() {
    return newInstance(contextProvider.get(), loggerProvider.get());
  }

  public static RequestBtPermissionImpl_Factory create(Provider<Context> contextProvider,
      Provider<Logger> loggerProvider) {
    return new RequestBtPermissionImpl_Factory(contextProvider, loggerProvider);
  }

  /**
   * Skips the providers for callers that already have a Context and a Logger; the argument order
   * must follow the RequestBtPermissionImpl constructor.
   */
  public static RequestBtPermissionImpl newInstance(Context context, Logger logger) {
    return new RequestBtPermissionImpl(context, logger);
  }
}
