/*
 * Produces IsScreenLockedImpl objects whose only dependency is a Context. create stores the
 * provider, and get() resolves it and calls newInstance.
 */
package com.ub.smartresident.call.interactor;

import android.content.Context;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class IsScreenLockedImpl_Factory implements Factory<IsScreenLockedImpl> {
  private final Provider<Context> contextProvider;

  private IsScreenLockedImpl_Factory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  /**
   * Each call builds a distinct instance; the Context comes from the provider at call time, not at
   * factory creation.
   */
  @Override
  public IsScreenLockedImpl get() {
    return newInstance(contextProvider.get());
  }

  public static IsScreenLockedImpl_Factory create(Provider<Context> contextProvider) {
    return new IsScreenLockedImpl_Factory(contextProvider);
  }

  public static IsScreenLockedImpl newInstance(Context context) {
    return new IsScreenLockedImpl(context);
  }
}
