package com.ub.smartresident.call.interactor;

import com.ub.smartresident.call.interactor.callibry.DeclineCallibryCall;
import com.ub.smartresident.call.interactor.callibry.StopCallibry;
import com.ub.smartresident.core.utils.CallAudioFocusManager;
import com.ub.smartresident.core.utils.Ringtone;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class CompleteCallImpl_Factory implements Factory<CompleteCallImpl> {
  private final Provider<AcceptCall> acceptCallProvider;

  private final Provider<Ringtone> ringtoneProvider;

  private final Provider<CallAudioFocusManager> callAudioFocusManagerProvider;

  private final Provider<MuteRemote> muteRemoteProvider;

  private final Provider<MuteClient> muteClientProvider;

  private final Provider<DeclineCallibryCall> declineCallibryCallProvider;

  private final Provider<StopCallibry> stopCallibryProvider;

  private final Provider<HideIncomingCallNotification> hideIncomingCallNotificationProvider;

  private final Provider<SetupIncomingCallConnection> setupIncomingCallConnectionProvider;

  private CompleteCallImpl_Factory(Provider<AcceptCall> acceptCallProvider, Provider<Ringtone> ringtoneProvider, Provider<CallAudioFocusManager> callAudioFocusManagerProvider, Provider<MuteRemote> muteRemoteProvider, Provider<MuteClient> muteClientProvider, Provider<DeclineCallibryCall> declineCallibryCallProvider, Provider<StopCallibry> stopCallibryProvider, Provider<HideIncomingCallNotification> hideIncomingCallNotificationProvider, Provider<SetupIncomingCallConnection> setupIncomingCallConnectionProvider) {
    this.acceptCallProvider = acceptCallProvider;
    this.ringtoneProvider = ringtoneProvider;
    this.callAudioFocusManagerProvider = callAudioFocusManagerProvider;
    this.muteRemoteProvider = muteRemoteProvider;
    this.muteClientProvider = muteClientProvider;
    this.declineCallibryCallProvider = declineCallibryCallProvider;
    this.stopCallibryProvider = stopCallibryProvider;
    this.hideIncomingCallNotificationProvider = hideIncomingCallNotificationProvider;
    this.setupIncomingCallConnectionProvider = setupIncomingCallConnectionProvider;
  }

  @Override
  public CompleteCallImpl get() {
    return newInstance(acceptCallProvider.get(), ringtoneProvider.get(), callAudioFocusManagerProvider.get(), muteRemoteProvider.get(), muteClientProvider.get(), declineCallibryCallProvider.get(), stopCallibryProvider.get(), hideIncomingCallNotificationProvider.get(), setupIncomingCallConnectionProvider.get());
  }

  public static CompleteCallImpl_Factory create(Provider<AcceptCall> acceptCallProvider, Provider<Ringtone> ringtoneProvider, Provider<CallAudioFocusManager> callAudioFocusManagerProvider, Provider<MuteRemote> muteRemoteProvider, Provider<MuteClient> muteClientProvider, Provider<DeclineCallibryCall> declineCallibryCallProvider, Provider<StopCallibry> stopCallibryProvider, Provider<HideIncomingCallNotification> hideIncomingCallNotificationProvider, Provider<SetupIncomingCallConnection> setupIncomingCallConnectionProvider) {
    return new CompleteCallImpl_Factory(acceptCallProvider, ringtoneProvider, callAudioFocusManagerProvider, muteRemoteProvider, muteClientProvider, declineCallibryCallProvider, stopCallibryProvider, hideIncomingCallNotificationProvider, setupIncomingCallConnectionProvider);
  }

  public static CompleteCallImpl newInstance(AcceptCall acceptCall, Ringtone ringtone, CallAudioFocusManager callAudioFocusManager, MuteRemote muteRemote, MuteClient muteClient, DeclineCallibryCall declineCallibryCall, StopCallibry stopCallibry, HideIncomingCallNotification hideIncomingCallNotification, SetupIncomingCallConnection setupIncomingCallConnection) {
    return new CompleteCallImpl(acceptCall, ringtone, callAudioFocusManager, muteRemote, muteClient, declineCallibryCall, stopCallibry, hideIncomingCallNotification, setupIncomingCallConnection);
  }
}
