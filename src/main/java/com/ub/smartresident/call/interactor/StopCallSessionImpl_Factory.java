/*
 * Builds StopCallSessionImpl objects on demand for the Dagger graph. create stores seven
 * providers. Each get() call asks every provider for a value and hands the seven values to
 * newInstance, which calls the StopCallSessionImpl constructor. Nothing is cached here, so whether
 * two get() calls share dependencies depends only on what each provider returns. newInstance also
 * lets code construct the object directly from values already in hand.
 */
package com.ub.smartresident.call.interactor;

import android.content.Context;

import com.ub.smartresident.call.interactor.callibry.StopCallibry;
import com.ub.smartresident.core.utils.CallAudioFocusManager;
import com.ub.smartresident.core.utils.Logger;
import com.ub.smartresident.core.utils.Ringtone;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class StopCallSessionImpl_Factory implements Factory<StopCallSessionImpl> {
  private final Provider<Ringtone> ringtoneProvider;

  private final Provider<CallAudioFocusManager> callAudioFocusManagerProvider;

  private final Provider<StopCallibry> stopCallibryProvider;

  private final Provider<HideIncomingCallNotification> hideIncomingCallNotificationProvider;

  private final Provider<Logger> loggerProvider;

  private final Provider<SetupIncomingCallConnection> setupIncomingCallConnectionProvider;

  private final Provider<Context> contextProvider;

  /**
   * Private so that instances come only from create; the parameter order here is the order create
   * passes its arguments and must stay aligned with it.
   */
  private StopCallSessionImpl_Factory(Provider<Ringtone> ringtoneProvider,
      Provider<CallAudioFocusManager> callAudioFocusManagerProvider,
      Provider<StopCallibry> stopCallibryProvider,
      Provider<HideIncomingCallNotification> hideIncomingCallNotificationProvider,
      Provider<Logger> loggerProvider,
      Provider<SetupIncomingCallConnection> setupIncomingCallConnectionProvider,
      Provider<Context> contextProvider) {
    this.ringtoneProvider = ringtoneProvider;
    this.callAudioFocusManagerProvider = callAudioFocusManagerProvider;
    this.stopCallibryProvider = stopCallibryProvider;
    this.hideIncomingCallNotificationProvider = hideIncomingCallNotificationProvider;
    this.loggerProvider = loggerProvider;
    this.setupIncomingCallConnectionProvider = setupIncomingCallConnectionProvider;
    this.contextProvider = contextProvider;
  }

  @Override
  public StopCallSessionImpl get() {
    // Java evaluates these arguments left to right, so the ringtone provider is asked first and
    // the context provider last. If any provider throws, the later ones are not called and no
    // StopCallSessionImpl is built. A null provider passed to create fails only here, as a
    // NullPointerException.
    return newInstance(ringtoneProvider.get(), callAudioFocusManagerProvider.get(), stopCallibryProvider.get(), hideIncomingCallNotificationProvider.get(), loggerProvider.get(), setupIncomingCallConnectionProvider.get(), contextProvider.get());
  }

  public static StopCallSessionImpl_Factory create(Provider<Ringtone> ringtoneProvider,
      Provider<CallAudioFocusManager> callAudioFocusManagerProvider,
      Provider<StopCallibry> stopCallibryProvider,
      Provider<HideIncomingCallNotification> hideIncomingCallNotificationProvider,
      Provider<Logger> loggerProvider,
      Provider<SetupIncomingCallConnection> setupIncomingCallConnectionProvider,
      Provider<Context> contextProvider) {
    return new StopCallSessionImpl_Factory(ringtoneProvider, callAudioFocusManagerProvider, stopCallibryProvider, hideIncomingCallNotificationProvider, loggerProvider, setupIncomingCallConnectionProvider, contextProvider);
  }

  /**
   * Argument order mirrors the StopCallSessionImpl constructor, with context last; get() feeds
   * values in exactly this order.
   */
  public static StopCallSessionImpl newInstance(Ringtone ringtone,
      CallAudioFocusManager callAudioFocusManager, StopCallibry stopCallibry,
      HideIncomingCallNotification hideIncomingCallNotification, Logger logger,
      SetupIncomingCallConnection setupIncomingCallConnection, Context context) {
    return new StopCallSessionImpl(ringtone, callAudioFocusManager, stopCallibry, hideIncomingCallNotification, logger, setupIncomingCallConnection, context);
  }
}
