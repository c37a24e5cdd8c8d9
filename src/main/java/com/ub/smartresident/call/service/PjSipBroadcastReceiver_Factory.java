/*
 * A Dagger factory that builds PjSipBroadcastReceiver instances. get() asks both providers for a
 * value on every call and passes them to newInstance, so each call yields a new receiver. Whether
 * receivers share one event flow depends on how that provider is bound.
 */
package com.ub.smartresident.call.service;

import com.ub.smartresident.core.utils.Logger;

import dagger.internal.Factory;

import javax.inject.Provider;

import kotlinx.coroutines.flow.MutableSharedFlow;

public final class PjSipBroadcastReceiver_Factory implements Factory<PjSipBroadcastReceiver> {
  private final Provider<MutableSharedFlow<PjEvent>> eventsProvider;

  private final Provider<Logger> loggerProvider;

  public PjSipBroadcastReceiver_Factory(Provider<MutableSharedFlow<PjEvent>> eventsProvider,
      Provider<Logger> loggerProvider) {
    this.eventsProvider = eventsProvider;
    this.loggerProvider = loggerProvider;
  }

  @Override
  public PjSipBroadcastReceiver get() {
    return newInstance(eventsProvider.get(), loggerProvider.get());
  }

  public static PjSipBroadcastReceiver_Factory create(
      Provider<MutableSharedFlow<PjEvent>> eventsProvider, Provider<Logger> loggerProvider) {
    return new PjSipBroadcastReceiver_Factory(eventsProvider, loggerProvider);
  }

  /**
   * Builds the receiver straight from values already in hand, without going through any provider.
   */
  public static PjSipBroadcastReceiver newInstance(MutableSharedFlow<PjEvent> events,
      Logger logger) {
    return new PjSipBroadcastReceiver(events, logger);
  }
}
