/*
 * Builds a BroadcastEventReceiver for Dagger around a MutableSharedFlow of PjEvent. The flow comes
 * from the provider on each get(), so several receivers share one stream only if the provider
 * returns the same flow instance.
 */
package com.ub.smartresident.call.service;

import dagger.internal.Factory;
import dagger.internal.Provider;

import kotlinx.coroutines.flow.MutableSharedFlow;

public final class BroadcastEventReceiver_Factory implements Factory<BroadcastEventReceiver> {
  private final Provider<MutableSharedFlow<PjEvent>> eventsProvider;

  private BroadcastEventReceiver_Factory(Provider<MutableSharedFlow<PjEvent>> eventsProvider) {
    this.eventsProvider = eventsProvider;
  }

  @Override
  public BroadcastEventReceiver get() {
    return newInstance(eventsProvider.get());
  }

  public static BroadcastEventReceiver_Factory create(
      Provider<MutableSharedFlow<PjEvent>> eventsProvider) {
    return new BroadcastEventReceiver_Factory(eventsProvider);
  }

  public static BroadcastEventReceiver newInstance(MutableSharedFlow<PjEvent> events) {
    return new BroadcastEventReceiver(events);
  }
}
