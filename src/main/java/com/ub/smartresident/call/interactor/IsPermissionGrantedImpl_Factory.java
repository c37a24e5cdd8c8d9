/*
 * Creates IsPermissionGrantedImpl from a single Context provider. get() resolves the provider and
 * calls newInstance, which invokes the constructor directly.
 */
package com.ub.smartresident.call.interactor;

import android.content.Context;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class IsPermissionGrantedImpl_Factory implements Factory<IsPermissionGrantedImpl> {
  private final Provider<Context> contextProvider;

  private IsPermissionGrantedImpl_Factory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  /**
   * Resolves the Context afresh on every call and returns a new object.
   */
  @Override
  public IsPermissionGrantedImpl get() {
    return newInstance(contextProvider.get());
  }

  public static IsPermissionGrantedImpl_Factory create(Provider<Context> contextProvider) {
    return new IsPermissionGrantedImpl_Factory(contextProvider);
  }

  public static IsPermissionGrantedImpl newInstance(Context context) {
    return new IsPermissionGrantedImpl(context);
  }
}
