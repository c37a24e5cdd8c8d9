/*
 * Builds MuteClientImpl from one Context provider. The provider is stored by create and resolved
 * only when get() runs.
 */
package com.ub.smartresident.call.interactor;

import android.content.Context;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class MuteClientImpl_Factory implements Factory<MuteClientImpl> {
  private final Provider<Context> contextProvider;

  private MuteClientImpl_Factory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  /**
   * Returns a new MuteClientImpl each call. SetMicrophoneEnabledImpl_Factory and
   * IgnoreCallImpl_Factory take MuteClient through their own providers.
   */
  @Override
  public MuteClientImpl get() {
    return newInstance(contextProvider.get());
  }

  public static MuteClientImpl_Factory create(Provider<Context> contextProvider) {
    return new MuteClientImpl_Factory(contextProvider);
  }

  public static MuteClientImpl newInstance(Context context) {
    return new MuteClientImpl(context);
  }
}
