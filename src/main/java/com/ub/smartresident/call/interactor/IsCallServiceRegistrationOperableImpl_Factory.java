/*
 * Constructs IsCallServiceRegistrationOperableImpl from a Context, a RegisterCurrentSipAccount, a
 * Flow of PjEvent and a Logger. Each dependency sits behind a Provider stored by create. get()
 * resolves the four providers in turn and passes them to newInstance, which calls the constructor
 * directly.
 */
package com.ub.smartresident.call.interactor;

import android.content.Context;

import com.ub.smartresident.call.service.PjEvent;
import com.ub.smartresident.core.utils.Logger;

import dagger.internal.Factory;
import dagger.internal.Provider;

import kotlinx.coroutines.flow.Flow;

public final class IsCallServiceRegistrationOperableImpl_Factory implements Factory<IsCallServiceRegistrationOperableImpl> {
  private final Provider<Context> contextProvider;

  /**
   * Its provider is normally backed by RegisterCurrentSipAccountImpl_Factory, whose get() returns
   * a new instance on every call.
   */
  private final Provider<RegisterCurrentSipAccount> registerCurrentSipAccountProvider;

  /**
   * Only the Flow object is handed over; this class never collects it, so building the interactor
   * consumes no events.
   */
  private final Provider<Flow<PjEvent>> eventsProvider;

  private final Provider<Logger> loggerProvider;

  private IsCallServiceRegistrationOperableImpl_Factory(Provider<Context> contextProvider,
      Provider<RegisterCurrentSipAccount> registerCurrentSipAccountProvider,
      Provider<Flow<PjEvent>> eventsProvider, Provider<Logger> loggerProvider) {
    this.contextProvider = contextProvider;
    this.registerCurrentSipAccountProvider = registerCurrentSipAccountProvider;
    this.eventsProvider = eventsProvider;
    this.loggerProvider = loggerProvider;
  }

  /**
   * Resolves the four providers in declaration order each time and creates a fresh instance. The
   * same Flow provider also feeds SetupIncomingCallConnectionImpl_Factory.
   */
  @Override
  public IsCallServiceRegistrationOperableImpl get() {
    return newInstance(contextProvider.get(), registerCurrentSipAccountProvider.get(), eventsProvider.get(), loggerProvider.get());
  }

  public static IsCallServiceRegistrationOperableImpl_Factory create(
      Provider<Context> contextProvider,
      Provider<RegisterCurrentSipAccount> registerCurrentSipAccountProvider,
      Provider<Flow<PjEvent>> eventsProvider, Provider<Logger> loggerProvider) {
    return new IsCallServiceRegistrationOperableImpl_Factory(contextProvider, registerCurrentSipAccountProvider, eventsProvider, loggerProvider);
  }

  public static IsCallServiceRegistrationOperableImpl newInstance(Context context,
      RegisterCurrentSipAccount registerCurrentSipAccount, Flow<PjEvent> events, Logger logger) {
    return new IsCallServiceRegistrationOperableImpl(context, registerCurrentSipAccount, events, logger);
  }
}
