/*
 * Builds IgnoreCallImpl objects for Dagger from eleven collaborators, each held behind its own
 * Provider. A caller first obtains a factory through create, which only stores the providers. Each
 * later get() resolves every provider and hands the results to newInstance, which calls the
 * IgnoreCallImpl constructor. Ringtone, CallAudioFocusManager, RemoteCallApi and
 * SetupIncomingCallConnection also appear in ShowIncomingCallNotificationImpl_Factory. Whether the
 * two factories end up sharing the same instances depends on how those providers are bound, not on
 * this class.
 */
package com.ub.smartresident.call.interactor;

import android.content.Context;

import com.ub.smartresident.call.interactor.callibry.IgnoreCallibryCall;
import com.ub.smartresident.call.interactor.callibry.StopCallibry;
import com.ub.smartresident.call.repository.CallRepository;
import com.ub.smartresident.call.repository.CallRepositoryImpl;
import com.ub.smartresident.core.utils.CallAudioFocusManager;
import com.ub.smartresident.core.utils.Ringtone;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class IgnoreCallImpl_Factory implements Factory<IgnoreCallImpl> {
  /**
   * Each field keeps a Provider rather than a resolved value, so no collaborator is created or
   * looked up until get() runs. Building the factory itself therefore has no side effects on the
   * call stack it wires together.
   */
  private final Provider<CallRepositoryImpl.RemoteCallApi> remoteCallApiProvider;

  private final Provider<Ringtone> ringtoneProvider;

  private final Provider<CallAudioFocusManager> callAudioFocusManagerProvider;

  private final Provider<MuteRemote> muteRemoteProvider;

  private final Provider<MuteClient> muteClientProvider;

  private final Provider<HideIncomingCallNotification> hideIncomingCallNotificationProvider;

  private final Provider<StopCallibry> stopCallibryProvider;

  private final Provider<Context> contextProvider;

  private final Provider<CallRepository> callRepositoryProvider;

  private final Provider<IgnoreCallibryCall> ignoreCallibryCallProvider;

  private final Provider<SetupIncomingCallConnection> setupIncomingCallConnectionProvider;

  /**
   * Private, so create is the only way to build this factory.
   */
  private IgnoreCallImpl_Factory(Provider<CallRepositoryImpl.RemoteCallApi> remoteCallApiProvider,
      Provider<Ringtone> ringtoneProvider,
      Provider<CallAudioFocusManager> callAudioFocusManagerProvider,
      Provider<MuteRemote> muteRemoteProvider, Provider<MuteClient> muteClientProvider,
      Provider<HideIncomingCallNotification> hideIncomingCallNotificationProvider,
      Provider<StopCallibry> stopCallibryProvider, Provider<Context> contextProvider,
      Provider<CallRepository> callRepositoryProvider,
      Provider<IgnoreCallibryCall> ignoreCallibryCallProvider,
      Provider<SetupIncomingCallConnection> setupIncomingCallConnectionProvider) {
    this.remoteCallApiProvider = remoteCallApiProvider;
    this.ringtoneProvider = ringtoneProvider;
    this.callAudioFocusManagerProvider = callAudioFocusManagerProvider;
    this.muteRemoteProvider = muteRemoteProvider;
    this.muteClientProvider = muteClientProvider;
    this.hideIncomingCallNotificationProvider = hideIncomingCallNotificationProvider;
    this.stopCallibryProvider = stopCallibryProvider;
    this.contextProvider = contextProvider;
    this.callRepositoryProvider = callRepositoryProvider;
    this.ignoreCallibryCallProvider = ignoreCallibryCallProvider;
    this.setupIncomingCallConnectionProvider = setupIncomingCallConnectionProvider;
  }

  /**
   * Every call resolves all eleven providers in the order listed, left to right, and constructs a
   * new IgnoreCallImpl through newInstance. If any provider's get() throws, the providers before
   * it have already been resolved, and no IgnoreCallImpl is built.
   */
  @Override
  public IgnoreCallImpl get() {
    return newInstance(remoteCallApiProvider.get(), ringtoneProvider.get(), callAudioFocusManagerProvider.get(), muteRemoteProvider.get(), muteClientProvider.get(), hideIncomingCallNotificationProvider.get(), stopCallibryProvider.get(), contextProvider.get(), callRepositoryProvider.get(), ignoreCallibryCallProvider.get(), setupIncomingCallConnectionProvider.get());
  }

  /**
   * Only stores the given providers and does not call any of them, so it is cheap and can run
   * before the dependencies are ready.
   */
  public static IgnoreCallImpl_Factory create(
      Provider<CallRepositoryImpl.RemoteCallApi> remoteCallApiProvider,
      Provider<Ringtone> ringtoneProvider,
      Provider<CallAudioFocusManager> callAudioFocusManagerProvider,
      Provider<MuteRemote> muteRemoteProvider, Provider<MuteClient> muteClientProvider,
      Provider<HideIncomingCallNotification> hideIncomingCallNotificationProvider,
      Provider<StopCallibry> stopCallibryProvider, Provider<Context> contextProvider,
      Provider<CallRepository> callRepositoryProvider,
      Provider<IgnoreCallibryCall> ignoreCallibryCallProvider,
      Provider<SetupIncomingCallConnection> setupIncomingCallConnectionProvider) {
    return new IgnoreCallImpl_Factory(remoteCallApiProvider, ringtoneProvider, callAudioFocusManagerProvider, muteRemoteProvider, muteClientProvider, hideIncomingCallNotificationProvider, stopCallibryProvider, contextProvider, callRepositoryProvider, ignoreCallibryCallProvider, setupIncomingCallConnectionProvider);
  }

  /**
   * Takes already-resolved collaborators and passes them straight to the IgnoreCallImpl
   * constructor, bypassing providers. The arguments are positional, so their order here must match
   * the constructor's parameter order exactly.
   */
  public static IgnoreCallImpl newInstance(CallRepositoryImpl.RemoteCallApi remoteCallApi,
      Ringtone ringtone, CallAudioFocusManager callAudioFocusManager, MuteRemote muteRemote,
      MuteClient muteClient,
      HideIncomingCallNotification hideIncomingCallNotification,
      StopCallibry stopCallibry, Context context, CallRepository callRepository,
      IgnoreCallibryCall ignoreCallibryCall,
      SetupIncomingCallConnection setupIncomingCallConnection) {
    return new IgnoreCallImpl(remoteCallApi, ringtone, callAudioFocusManager, muteRemote, muteClient, hideIncomingCallNotification, stopCallibry, context, callRepository, ignoreCallibryCall, setupIncomingCallConnection);
  }
}
