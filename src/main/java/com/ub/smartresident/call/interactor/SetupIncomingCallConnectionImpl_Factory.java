/*
 * Assembles SetupIncomingCallConnectionImpl from six dependencies: a Context, a CallRepository, a
 * String URI, a Flow of PjEvent, a SyncSignalLevel and a Logger. create stores the six providers,
 * and get() resolves them and constructs through newInstance. The resulting type is itself
 * injected into IgnoreCallImpl_Factory and ShowIncomingCallNotificationImpl_Factory, so those
 * factories resolve this one through their own providers.
 */
package com.ub.smartresident.call.interactor;

import android.content.Context;

import com.ub.smartresident.call.repository.CallRepository;
import com.ub.smartresident.call.service.PjEvent;
import com.ub.smartresident.core.utils.Logger;

import dagger.internal.Factory;
import dagger.internal.Provider;

import kotlinx.coroutines.flow.Flow;

public final class SetupIncomingCallConnectionImpl_Factory implements Factory<SetupIncomingCallConnectionImpl> {
  private final Provider<Context> contextProvider;

  private final Provider<CallRepository> callRepositoryProvider;

  /**
   * The URI arrives as a plain String from its own Provider and is passed unchanged as the third
   * constructor argument. Nothing here checks it for null or emptiness.
   */
  private final Provider<String> wsUriProvider;

  /**
   * The event Flow is only passed along; the factory never collects it.
   */
  private final Provider<Flow<PjEvent>> eventsProvider;

  private final Provider<SyncSignalLevel> syncSignalLevelProvider;

  private final Provider<Logger> loggerProvider;

  private SetupIncomingCallConnectionImpl_Factory(Provider<Context> contextProvider,
      Provider<CallRepository> callRepositoryProvider, Provider<String> wsUriProvider,
      Provider<Flow<PjEvent>> eventsProvider, Provider<SyncSignalLevel> syncSignalLevelProvider,
      Provider<Logger> loggerProvider) {
    this.contextProvider = contextProvider;
    this.callRepositoryProvider = callRepositoryProvider;
    this.wsUriProvider = wsUriProvider;
    this.eventsProvider = eventsProvider;
    this.syncSignalLevelProvider = syncSignalLevelProvider;
    this.loggerProvider = loggerProvider;
  }

  /**
   * Resolves all six providers in declaration order on every call and returns a new instance. Any
   * provider that throws stops construction at that point.
   */
  @Override
  public SetupIncomingCallConnectionImpl get() {
    return newInstance(contextProvider.get(), callRepositoryProvider.get(), wsUriProvider.get(), eventsProvider.get(), syncSignalLevelProvider.get(), loggerProvider.get());
  }

  public static SetupIncomingCallConnectionImpl_Factory create(Provider<Context> contextProvider,
      Provider<CallRepository> callRepositoryProvider, Provider<String> wsUriProvider,
      Provider<Flow<PjEvent>> eventsProvider, Provider<SyncSignalLevel> syncSignalLevelProvider,
      Provider<Logger> loggerProvider) {
    return new SetupIncomingCallConnectionImpl_Factory(contextProvider, callRepositoryProvider, wsUriProvider, eventsProvider, syncSignalLevelProvider, loggerProvider);
  }

  /**
   * The arguments are positional and all of different types, so the compiler rejects a mismatch
   * with the constructor's parameters.
   */
  public static SetupIncomingCallConnectionImpl newInstance(Context context,
      CallRepository callRepository, String wsUri, Flow<PjEvent> events,
      SyncSignalLevel syncSignalLevel, Logger logger) {
    return new SetupIncomingCallConnectionImpl(context, callRepository, wsUri, events, syncSignalLevel, logger);
  }
}
