/*
 * Builds SubmitCallActionImpl for Dagger from a Context pulled from its provider on each get().
 * CallNotificationIntentService builds its own instance directly rather than through this factory.
 */
package com.ub.smartresident.call.service;

import android.content.Context;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class SubmitCallActionImpl_Factory implements Factory<SubmitCallActionImpl> {
  private final Provider<Context> contextProvider;

  private SubmitCallActionImpl_Factory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public SubmitCallActionImpl get() {
    return newInstance(contextProvider.get());
  }

  public static SubmitCallActionImpl_Factory create(Provider<Context> contextProvider) {
    return new SubmitCallActionImpl_Factory(contextProvider);
  }

  public static SubmitCallActionImpl newInstance(Context context) {
    return new SubmitCallActionImpl(context);
  }
}
