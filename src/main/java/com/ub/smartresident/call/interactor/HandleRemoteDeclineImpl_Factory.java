package com.ub.smartresident.call.interactor;

import android.content.Context;

import com.ub.smartresident.call.interactor.callibry.DeclineCallibryCall;
import com.ub.smartresident.call.interactor.callibry.StopCallibry;
import com.ub.smartresident.core.utils.CallAudioFocusManager;
import com.ub.smartresident.core.utils.Ringtone;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class HandleRemoteDeclineImpl_Factory implements Factory<HandleRemoteDeclineImpl> {
  private final Provider<Ringtone> ringtoneProvider;

  private final Provider<CallAudioFocusManager> callAudioFocusManagerProvider;

  private final Provider<MuteRemote> muteRemoteProvider;

  private final Provider<MuteClient> muteClientProvider;

  private final Provider<HideIncomingCallNotification> hideIncomingCallNotificationProvider;

  private final Provider<StopCallibry> stopCallibryProvider;

  private final Provider<SetupIncomingCallConnection> setupIncomingCallConnectionProvider;

  private final Provider<DeclineCallibryCall> declineCallibryCallProvider;

  private final Provider<Context> contextProvider;

  private HandleRemoteDeclineImpl_Factory(Provider<Ringtone> ringtoneProvider, Provider<CallAudioFocusManager> callAudioFocusManagerProvider, Provider<MuteRemote> muteRemoteProvider, Provider<MuteClient> muteClientProvider, Provider<HideIncomingCallNotification> hideIncomingCallNotificationProvider, Provider<StopCallibry> stopCallibryProvider, Provider<SetupIncomingCallConnection> setupIncomingCallConnectionProvider, Provider<DeclineCallibryCall> declineCallibryCallProvider, Provider<Context> contextProvider) {
    this.ringtoneProvider = ringtoneProvider;
    this.callAudioFocusManagerProvider = callAudioFocusManagerProvider;
    this.muteRemoteProvider = muteRemoteProvider;
    this.muteClientProvider = muteClientProvider;
    this.hideIncomingCallNotificationProvider = hideIncomingCallNotificationProvider;
    this.stopCallibryProvider = stopCallibryProvider;
    this.setupIncomingCallConnectionProvider = setupIncomingCallConnectionProvider;
    this.declineCallibryCallProvider = declineCallibryCallProvider;
    this.contextProvider = contextProvider;
  }

  @Override
  public HandleRemoteDeclineImpl get() {
    return newInstance(ringtoneProvider.get(), callAudioFocusManagerProvider.get(), muteRemoteProvider.get(), muteClientProvider.get(), hideIncomingCallNotificationProvider.get(), stopCallibryProvider.get(), setupIncomingCallConnectionProvider.get(), declineCallibryCallProvider.get(), contextProvider.get());
  }

  public static HandleRemoteDeclineImpl_Factory create(Provider<Ringtone> ringtoneProvider, Provider<CallAudioFocusManager> callAudioFocusManagerProvider, Provider<MuteRemote> muteRemoteProvider, Provider<MuteClient> muteClientProvider, Provider<HideIncomingCallNotification> hideIncomingCallNotificationProvider, Provider<StopCallibry> stopCallibryProvider, Provider<SetupIncomingCallConnection> setupIncomingCallConnectionProvider, Provider<DeclineCallibryCall> declineCallibryCallProvider, Provider<Context> contextProvider) {
    return new HandleRemoteDeclineImpl_Factory(ringtoneProvider, callAudioFocusManagerProvider, muteRemoteProvider, muteClientProvider, hideIncomingCallNotificationProvider, stopCallibryProvider, setupIncomingCallConnectionProvider, declineCallibryCallProvider, contextProvider);
  }

  public static HandleRemoteDeclineImpl newInstance(Ringtone ringtone, CallAudioFocusManager callAudioFocusManager, MuteRemote muteRemote, MuteClient muteClient, HideIncomingCallNotification hideIncomingCallNotification, StopCallibry stopCallibry, SetupIncomingCallConnection setupIncomingCallConnection, DeclineCallibryCall declineCallibryCall, Context context) {
    return new HandleRemoteDeclineImpl(ringtone, callAudioFocusManager, muteRemote, muteClient, hideIncomingCallNotification, stopCallibry, setupIncomingCallConnection, declineCallibryCall, context);
  }
}
