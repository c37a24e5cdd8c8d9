/*
 * Supplies LightScreenUpImpl objects built from a single Context provider. create keeps the
 * provider, and get() resolves it and constructs through newInstance.
 */
package com.ub.smartresident.call.interactor;

import android.content.Context;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class LightScreenUpImpl_Factory implements Factory<LightScreenUpImpl> {
  private final Provider<Context> contextProvider;

  private LightScreenUpImpl_Factory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  /**
   * Resolves the Context on every call, so each returned object is new.
   */
  @Override
  public LightScreenUpImpl get() {
    return newInstance(contextProvider.get());
  }

  public static LightScreenUpImpl_Factory create(Provider<Context> contextProvider) {
    return new LightScreenUpImpl_Factory(contextProvider);
  }

  public static LightScreenUpImpl newInstance(Context context) {
    return new LightScreenUpImpl(context);
  }
}
