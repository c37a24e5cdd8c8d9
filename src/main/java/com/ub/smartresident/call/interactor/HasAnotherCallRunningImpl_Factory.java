package com.ub.smartresident.call.interactor;

import android.content.Context;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class HasAnotherCallRunningImpl_Factory implements Factory<HasAnotherCallRunningImpl> {
  private final Provider<Context> contextProvider;

  private HasAnotherCallRunningImpl_Factory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public HasAnotherCallRunningImpl get() {
    return newInstance(contextProvider.get());
  }

  public static HasAnotherCallRunningImpl_Factory create(Provider<Context> contextProvider) {
    return new HasAnotherCallRunningImpl_Factory(contextProvider);
  }

  public static HasAnotherCallRunningImpl newInstance(Context context) {
    return new HasAnotherCallRunningImpl(context);
  }
}
