/*
 * Dagger factory for ConnectivityManagerImpl. create() stores the Context provider, and each get()
 * reads it and builds a new instance through newInstance(), which callers can also use with a
 * Context they already hold.
 */
package com.ub.smartresident.core.utils;

import android.content.Context;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class ConnectivityManagerImpl_Factory implements Factory<ConnectivityManagerImpl> {
  private final Provider<Context> contextProvider;

  private ConnectivityManagerImpl_Factory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public ConnectivityManagerImpl get() {
    return newInstance(contextProvider.get());
  }

  public static ConnectivityManagerImpl_Factory create(Provider<Context> contextProvider) {
    return new ConnectivityManagerImpl_Factory(contextProvider);
  }

  public static ConnectivityManagerImpl newInstance(Context context) {
    return new ConnectivityManagerImpl(context);
  }
}
