/*
 * Builds SetMicrophoneEnabledImpl from a Context and a MuteClient, each behind a Provider. create
 * only stores the providers. get() resolves both and constructs a new object through newInstance.
 */
package com.ub.smartresident.call.interactor;

import android.content.Context;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class SetMicrophoneEnabledImpl_Factory implements Factory<SetMicrophoneEnabledImpl> {
  private final Provider<Context> contextProvider;

  /**
   * MuteClient is requested as the interface type. The implementation supplied here is whatever
   * the provider is bound to, for example an object from MuteClientImpl_Factory.
   */
  private final Provider<MuteClient> muteClientProvider;

  private SetMicrophoneEnabledImpl_Factory(Provider<Context> contextProvider,
      Provider<MuteClient> muteClientProvider) {
    this.contextProvider = contextProvider;
    this.muteClientProvider = muteClientProvider;
  }

  /**
   * Resolves the Context, then the MuteClient, on every call, and returns a new instance each
   * time.
   */
  @Override
  public SetMicrophoneEnabledImpl get() {
    return newInstance(contextProvider.get(), muteClientProvider.get());
  }

  public static SetMicrophoneEnabledImpl_Factory create(Provider<Context> contextProvider,
      Provider<MuteClient> muteClientProvider) {
    return new SetMicrophoneEnabledImpl_Factory(contextProvider, muteClientProvider);
  }

  public static SetMicrophoneEnabledImpl newInstance(Context context, MuteClient muteClient) {
    return new SetMicrophoneEnabledImpl(context, muteClient);
  }
}
