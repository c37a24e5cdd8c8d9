/*
 * Supplies UnlockIntercomImpl objects to the Dagger graph. create stores six providers; get() asks
 * each one for a value and passes them to newInstance, which calls the UnlockIntercomImpl
 * constructor. Among its inputs are the AcceptCall, StopCallSession and DeclineCall abstractions,
 * so building one instance also resolves those bindings each time get() runs.
 */
package com.ub.smartresident.call.interactor;

import android.content.Context;

import com.ub.smartresident.call.repository.CallRepositoryImpl.RemoteCallApi;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class UnlockIntercomImpl_Factory implements Factory<UnlockIntercomImpl> {
  private final Provider<Context> contextProvider;

  private final Provider<RemoteCallApi> remoteCallApiProvider;

  private final Provider<AcceptCall> acceptCallProvider;

  /**
   * Declared against StopCallSession rather than an implementation class; which concrete object
   * arrives is decided by the binding behind this provider.
   */
  private final Provider<StopCallSession> stopCallSessionProvider;

  private final Provider<DeclineCall> declineCallProvider;

  private final Provider<SetupIncomingCallConnection> setupIncomingCallConnectionProvider;

  private UnlockIntercomImpl_Factory(Provider<Context> contextProvider,
      Provider<RemoteCallApi> remoteCallApiProvider, Provider<AcceptCall> acceptCallProvider,
      Provider<StopCallSession> stopCallSessionProvider, Provider<DeclineCall> declineCallProvider,
      Provider<SetupIncomingCallConnection> setupIncomingCallConnectionProvider) {
    this.contextProvider = contextProvider;
    this.remoteCallApiProvider = remoteCallApiProvider;
    this.acceptCallProvider = acceptCallProvider;
    this.stopCallSessionProvider = stopCallSessionProvider;
    this.declineCallProvider = declineCallProvider;
    this.setupIncomingCallConnectionProvider = setupIncomingCallConnectionProvider;
  }

  @Override
  public UnlockIntercomImpl get() {
    // Resolves the context first and setupIncomingCallConnection last; an exception from any
    // provider ends the call before the constructor runs.
    return newInstance(contextProvider.get(), remoteCallApiProvider.get(), acceptCallProvider.get(), stopCallSessionProvider.get(), declineCallProvider.get(), setupIncomingCallConnectionProvider.get());
  }

  public static UnlockIntercomImpl_Factory create(Provider<Context> contextProvider,
      Provider<RemoteCallApi> remoteCallApiProvider, Provider<AcceptCall> acceptCallProvider,
      Provider<StopCallSession> stopCallSessionProvider, Provider<DeclineCall> declineCallProvider,
      Provider<SetupIncomingCallConnection> setupIncomingCallConnectionProvider) {
    return new UnlockIntercomImpl_Factory(contextProvider, remoteCallApiProvider, acceptCallProvider, stopCallSessionProvider, declineCallProvider, setupIncomingCallConnectionProvider);
  }

  /**
   * Static entry for building the object from values already in hand, bypassing the providers; its
   * parameter order matches the UnlockIntercomImpl constructor.
   */
  public static UnlockIntercomImpl newInstance(Context context, RemoteCallApi remoteCallApi,
      AcceptCall acceptCall, StopCallSession stopCallSession, DeclineCall declineCall,
      SetupIncomingCallConnection setupIncomingCallConnection) {
    return new UnlockIntercomImpl(context, remoteCallApi, acceptCall, stopCallSession, declineCall, setupIncomingCallConnection);
  }
}
