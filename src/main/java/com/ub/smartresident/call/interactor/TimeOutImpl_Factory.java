/*
 * Supplies TimeOutImpl objects to the Dagger graph from eight providers stored by create. Each
 * get() resolves all eight providers anew and hands the values to newInstance, which calls the
 * TimeOutImpl constructor; no value is kept between calls. Its dependency set overlaps with the
 * stop-call-session factory (ringtone, audio focus, notification hiding, connection setup,
 * context). In place of StopCallibry and Logger, it adds MuteRemote, MuteClient and
 * IgnoreCallibryCall.
 */
package com.ub.smartresident.call.interactor;

import android.content.Context;

import com.ub.smartresident.call.interactor.callibry.IgnoreCallibryCall;
import com.ub.smartresident.core.utils.CallAudioFocusManager;
import com.ub.smartresident.core.utils.Ringtone;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class TimeOutImpl_Factory implements Factory<TimeOutImpl> {
  private final Provider<Ringtone> ringtoneProvider;

  private final Provider<CallAudioFocusManager> callAudioFocusManagerProvider;

  private final Provider<MuteRemote> muteRemoteProvider;

  private final Provider<MuteClient> muteClientProvider;

  private final Provider<HideIncomingCallNotification> hideIncomingCallNotificationProvider;

  private final Provider<IgnoreCallibryCall> ignoreCallibryCallProvider;

  private final Provider<Context> contextProvider;

  private final Provider<SetupIncomingCallConnection> setupIncomingCallConnectionProvider;

  /**
   * Private constructor: create is the only way in, and it forwards its eight arguments in the
   * same positions.
   */
  private TimeOutImpl_Factory(Provider<Ringtone> ringtoneProvider,
      Provider<CallAudioFocusManager> callAudioFocusManagerProvider,
      Provider<MuteRemote> muteRemoteProvider, Provider<MuteClient> muteClientProvider,
      Provider<HideIncomingCallNotification> hideIncomingCallNotificationProvider,
      Provider<IgnoreCallibryCall> ignoreCallibryCallProvider, Provider<Context> contextProvider,
      Provider<SetupIncomingCallConnection> setupIncomingCallConnectionProvider) {
    this.ringtoneProvider = ringtoneProvider;
    this.callAudioFocusManagerProvider = callAudioFocusManagerProvider;
    this.muteRemoteProvider = muteRemoteProvider;
    this.muteClientProvider = muteClientProvider;
    this.hideIncomingCallNotificationProvider = hideIncomingCallNotificationProvider;
    this.ignoreCallibryCallProvider = ignoreCallibryCallProvider;
    this.contextProvider = contextProvider;
    this.setupIncomingCallConnectionProvider = setupIncomingCallConnectionProvider;
  }

  @Override
  public TimeOutImpl get() {
    // Providers are queried left to right in constructor order, ending with context and then
    // setupIncomingCallConnection; a failure in an earlier provider means the later ones are never
    // asked.
    return newInstance(ringtoneProvider.get(), callAudioFocusManagerProvider.get(), muteRemoteProvider.get(), muteClientProvider.get(), hideIncomingCallNotificationProvider.get(), ignoreCallibryCallProvider.get(), contextProvider.get(), setupIncomingCallConnectionProvider.get());
  }

  public static TimeOutImpl_Factory create(Provider<Ringtone> ringtoneProvider,
      Provider<CallAudioFocusManager> callAudioFocusManagerProvider,
      Provider<MuteRemote> muteRemoteProvider, Provider<MuteClient> muteClientProvider,
      Provider<HideIncomingCallNotification> hideIncomingCallNotificationProvider,
      Provider<IgnoreCallibryCall> ignoreCallibryCallProvider, Provider<Context> contextProvider,
      Provider<SetupIncomingCallConnection> setupIncomingCallConnectionProvider) {
    return new TimeOutImpl_Factory(ringtoneProvider, callAudioFocusManagerProvider, muteRemoteProvider, muteClientProvider, hideIncomingCallNotificationProvider, ignoreCallibryCallProvider, contextProvider, setupIncomingCallConnectionProvider);
  }

  /**
   * Here context comes before setupIncomingCallConnection, unlike the stop-call-session factory
   * where context is last. When editing, keep each argument matched to the TimeOutImpl constructor
   * by type rather than by habit. Every parameter has a distinct type, so a swapped pair fails to
   * compile.
   */
  public static TimeOutImpl newInstance(Ringtone ringtone,
      CallAudioFocusManager callAudioFocusManager, MuteRemote muteRemote, MuteClient muteClient,
      HideIncomingCallNotification hideIncomingCallNotification,
      IgnoreCallibryCall ignoreCallibryCall, Context context,
      SetupIncomingCallConnection setupIncomingCallConnection) {
    return new TimeOutImpl(ringtone, callAudioFocusManager, muteRemote, muteClient, hideIncomingCallNotification, ignoreCallibryCall, context, setupIncomingCallConnection);
  }
}
