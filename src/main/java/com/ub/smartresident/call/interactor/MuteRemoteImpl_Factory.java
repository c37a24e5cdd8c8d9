/*
 * Wires MuteRemoteImpl from a Context and a CallRepository, each held behind a Provider. create
 * stores both providers without resolving them. get() resolves them and passes them to newInstance
 * for direct construction.
 */
package com.ub.smartresident.call.interactor;

import android.content.Context;

import com.ub.smartresident.call.repository.CallRepository;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class MuteRemoteImpl_Factory implements Factory<MuteRemoteImpl> {
  private final Provider<Context> contextProvider;

  private final Provider<CallRepository> callRepositoryProvider;

  private MuteRemoteImpl_Factory(Provider<Context> contextProvider,
      Provider<CallRepository> callRepositoryProvider) {
    this.contextProvider = contextProvider;
    this.callRepositoryProvider = callRepositoryProvider;
  }

  /**
   * Resolves the Context first, then the CallRepository, on every call. If the repository provider
   * throws, no MuteRemoteImpl is created.
   */
  @Override
  public MuteRemoteImpl get() {
    return newInstance(contextProvider.get(), callRepositoryProvider.get());
  }

  public static MuteRemoteImpl_Factory create(Provider<Context> contextProvider,
      Provider<CallRepository> callRepositoryProvider) {
    return new MuteRemoteImpl_Factory(contextProvider, callRepositoryProvider);
  }

  public static MuteRemoteImpl newInstance(Context context, CallRepository callRepository) {
    return new MuteRemoteImpl(context, callRepository);
  }
}
