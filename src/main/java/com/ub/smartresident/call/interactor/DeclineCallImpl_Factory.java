package com.ub.smartresident.call.interactor;

import android.content.Context;

import com.ub.smartresident.call.interactor.callibry.DeclineCallibryCall;
import com.ub.smartresident.call.interactor.callibry.StopCallibry;
import com.ub.smartresident.core.utils.CallAudioFocusManager;
import com.ub.smartresident.core.utils.Ringtone;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class DeclineCallImpl_Factory implements Factory<DeclineCallImpl> {
  private final Provider<AcceptCall> acceptCallProvider;

  private final Provider<Ringtone> ringtoneProvider;

  private final Provider<CallAudioFocusManager> callAudioFocusManagerProvider;

  private final Provider<MuteRemote> muteRemoteProvider;

  private final Provider<MuteClient> muteClientProvider;

  private final Provider<DeclineCallibryCall> declineCallibryCallProvider;

  private final Provider<StopCallibry> stopCallibryProvider;

  private final Provider<HideIncomingCallNotification> hideIncomingCallNotificationProvider;

  private final Provider<IsPermissionGranted> isPermissionGrantedProvider;

  private final Provider<IgnoreCall> ignoreCallProvider;

  private final Provider<Context> contextProvider;

  private final Provider<SetupIncomingCallConnection> setupIncomingCallConnectionProvider;

  private DeclineCallImpl_Factory(Provider<AcceptCall> acceptCallProvider, Provider<Ringtone> ringtoneProvider, Provider<CallAudioFocusManager> callAudioFocusManagerProvider, Provider<MuteRemote> muteRemoteProvider, Provider<MuteClient> muteClientProvider, Provider<DeclineCallibryCall> declineCallibryCallProvider, Provider<StopCallibry> stopCallibryProvider, Provider<HideIncomingCallNotification> hideIncomingCallNotificationProvider, Provider<IsPermissionGranted> isPermissionGrantedProvider, Provider<IgnoreCall> ignoreCallProvider, Provider<Context> contextProvider, Provider<SetupIncomingCallConnection> setupIncomingCallConnectionProvider) {
    this.acceptCallProvider = acceptCallProvider;
    this.ringtoneProvider = ringtoneProvider;
    this.callAudioFocusManagerProvider = callAudioFocusManagerProvider;
    this.muteRemoteProvider = muteRemoteProvider;
    this.muteClientProvider = muteClientProvider;
    this.declineCallibryCallProvider = declineCallibryCallProvider;
    this.stopCallibryProvider = stopCallibryProvider;
    this.hideIncomingCallNotificationProvider = hideIncomingCallNotificationProvider;
    this.isPermissionGrantedProvider = isPermissionGrantedProvider;
    this.ignoreCallProvider = ignoreCallProvider;
    this.contextProvider = contextProvider;
    this.setupIncomingCallConnectionProvider = setupIncomingCallConnectionProvider;
  }

  @Override
  public DeclineCallImpl get() {
    return newInstance(acceptCallProvider.get(), ringtoneProvider.get(), callAudioFocusManagerProvider.get(), muteRemoteProvider.get(), muteClientProvider.get(), declineCallibryCallProvider.get(), stopCallibryProvider.get(), hideIncomingCallNotificationProvider.get(), isPermissionGrantedProvider.get(), ignoreCallProvider.get(), contextProvider.get(), setupIncomingCallConnectionProvider.get());
  }

  public static DeclineCallImpl_Factory create(Provider<AcceptCall> acceptCallProvider, Provider<Ringtone> ringtoneProvider, Provider<CallAudioFocusManager> callAudioFocusManagerProvider, Provider<MuteRemote> muteRemoteProvider, Provider<MuteClient> muteClientProvider, Provider<DeclineCallibryCall> declineCallibryCallProvider, Provider<StopCallibry> stopCallibryProvider, Provider<HideIncomingCallNotification> hideIncomingCallNotificationProvider, Provider<IsPermissionGranted> isPermissionGrantedProvider, Provider<IgnoreCall> ignoreCallProvider, Provider<Context> contextProvider, Provider<SetupIncomingCallConnection> setupIncomingCallConnectionProvider) {
    return new DeclineCallImpl_Factory(acceptCallProvider, ringtoneProvider, callAudioFocusManagerProvider, muteRemoteProvider, muteClientProvider, declineCallibryCallProvider, stopCallibryProvider, hideIncomingCallNotificationProvider, isPermissionGrantedProvider, ignoreCallProvider, contextProvider, setupIncomingCallConnectionProvider);
  }

  public static DeclineCallImpl newInstance(AcceptCall acceptCall, Ringtone ringtone, CallAudioFocusManager callAudioFocusManager, MuteRemote muteRemote, MuteClient muteClient, DeclineCallibryCall declineCallibryCall, StopCallibry stopCallibry, HideIncomingCallNotification hideIncomingCallNotification, IsPermissionGranted isPermissionGranted, IgnoreCall ignoreCall, Context context, SetupIncomingCallConnection setupIncomingCallConnection) {
    return new DeclineCallImpl(acceptCall, ringtone, callAudioFocusManager, muteRemote, muteClient, declineCallibryCall, stopCallibry, hideIncomingCallNotification, isPermissionGranted, ignoreCall, context, setupIncomingCallConnection);
  }
}
