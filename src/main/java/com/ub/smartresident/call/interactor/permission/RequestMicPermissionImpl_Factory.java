/*
 * Supplies RequestMicPermissionImpl instances from a Context and a Logger. The two providers are
 * stored by create and only read when get() builds an object through newInstance.
 */
package com.ub.smartresident.call.interactor.permission;

import android.content.Context;

import com.ub.smartresident.core.utils.Logger;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class RequestMicPermissionImpl_Factory implements Factory<RequestMicPermissionImpl> {
  private final Provider<Context> contextProvider;

  private final Provider<Logger> loggerProvider;

  private RequestMicPermissionImpl_Factory(Provider<Context> contextProvider,
      Provider<Logger> loggerProvider) {
    this.contextProvider = contextProvider;
    this.loggerProvider = loggerProvider;
  }

  /**
   * A fresh object comes back from every call, built from whatever the two providers return at
   * that moment.
   */
  @Override
  public RequestMicPermissionImpl get() {
    return newInstance(contextProvider.get(), loggerProvider.get());
  }

  public static RequestMicPermissionImpl_Factory create(Provider<Context> contextProvider,
      Provider<Logger> loggerProvider) {
    return new RequestMicPermissionImpl_Factory(contextProvider, loggerProvider);
  }

  public static RequestMicPermissionImpl newInstance(Context context, Logger logger) {
    return new RequestMicPermissionImpl(context, logger);
  }
}
