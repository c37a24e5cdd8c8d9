package com.ub.smartresident.call.interactor;

import com.ub.smartresident.call.repository.CallRepository;
import com.ub.smartresident.core.utils.ConnectivityManager;
import com.ub.smartresident.core.utils.GetNowMillis;
import com.ub.smartresident.core.utils.Logger;
import com.ub.smartresident.core.utils.Ringtone;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class HandleIncomingCallImpl_Factory implements Factory<HandleIncomingCallImpl> {
  private final Provider<ConnectivityManager> connectivityManagerProvider;

  private final Provider<CallRepository> callRepositoryProvider;

  private final Provider<SetupIncomingCallConnection> setupIncomingCallConnectionProvider;

  private final Provider<GetNowMillis> getNowMillisProvider;

  private final Provider<HasAnotherCallRunning> hasAnotherCallRunningProvider;

  private final Provider<ShowIncomingCallNotification> showIncomingCallNotificationProvider;

  private final Provider<ShowTelecomIncomingCall> showTelecomIncomingCallProvider;

  private final Provider<Ringtone> ringtoneProvider;

  private final Provider<Logger> loggerProvider;

  private HandleIncomingCallImpl_Factory(Provider<ConnectivityManager> connectivityManagerProvider, Provider<CallRepository> callRepositoryProvider, Provider<SetupIncomingCallConnection> setupIncomingCallConnectionProvider, Provider<GetNowMillis> getNowMillisProvider, Provider<HasAnotherCallRunning> hasAnotherCallRunningProvider, Provider<ShowIncomingCallNotification> showIncomingCallNotificationProvider, Provider<ShowTelecomIncomingCall> showTelecomIncomingCallProvider, Provider<Ringtone> ringtoneProvider, Provider<Logger> loggerProvider) {
    this.connectivityManagerProvider = connectivityManagerProvider;
    this.callRepositoryProvider = callRepositoryProvider;
    this.setupIncomingCallConnectionProvider = setupIncomingCallConnectionProvider;
    this.getNowMillisProvider = getNowMillisProvider;
    this.hasAnotherCallRunningProvider = hasAnotherCallRunningProvider;
    this.showIncomingCallNotificationProvider = showIncomingCallNotificationProvider;
    this.showTelecomIncomingCallProvider = showTelecomIncomingCallProvider;
    this.ringtoneProvider = ringtoneProvider;
    this.loggerProvider = loggerProvider;
  }

  @Override
  public HandleIncomingCallImpl get() {
    return newInstance(connectivityManagerProvider.get(), callRepositoryProvider.get(), setupIncomingCallConnectionProvider.get(), getNowMillisProvider.get(), hasAnotherCallRunningProvider.get(), showIncomingCallNotificationProvider.get(), showTelecomIncomingCallProvider.get(), ringtoneProvider.get(), loggerProvider.get());
  }

  public static HandleIncomingCallImpl_Factory create(Provider<ConnectivityManager> connectivityManagerProvider, Provider<CallRepository> callRepositoryProvider, Provider<SetupIncomingCallConnection> setupIncomingCallConnectionProvider, Provider<GetNowMillis> getNowMillisProvider, Provider<HasAnotherCallRunning> hasAnotherCallRunningProvider, Provider<ShowIncomingCallNotification> showIncomingCallNotificationProvider, Provider<ShowTelecomIncomingCall> showTelecomIncomingCallProvider, Provider<Ringtone> ringtoneProvider, Provider<Logger> loggerProvider) {
    return new HandleIncomingCallImpl_Factory(connectivityManagerProvider, callRepositoryProvider, setupIncomingCallConnectionProvider, getNowMillisProvider, hasAnotherCallRunningProvider, showIncomingCallNotificationProvider, showTelecomIncomingCallProvider, ringtoneProvider, loggerProvider);
  }

  public static HandleIncomingCallImpl newInstance(ConnectivityManager connectivityManager, CallRepository callRepository, SetupIncomingCallConnection setupIncomingCallConnection, GetNowMillis getNowMillis, HasAnotherCallRunning hasAnotherCallRunning, ShowIncomingCallNotification showIncomingCallNotification, ShowTelecomIncomingCall showTelecomIncomingCall, Ringtone ringtone, Logger logger) {
    return new HandleIncomingCallImpl(connectivityManager, callRepository, setupIncomingCallConnection, getNowMillis, hasAnotherCallRunning, showIncomingCallNotification, showTelecomIncomingCall, ringtone, logger);
  }
}
