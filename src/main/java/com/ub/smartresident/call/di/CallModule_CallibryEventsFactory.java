/*
 * Exposes a read-only Flow of PjEvent by handing the MutableSharedFlow from its provider to
 * CallModule.callibryEvents. The reading and writing sides come from the same provider chain.
 * Emitters and collectors share one stream only if that provider returns the same
 * MutableSharedFlow instance each time.
 */
package com.ub.smartresident.call.di;

import com.ub.smartresident.call.service.PjEvent;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

import kotlinx.coroutines.flow.Flow;
import kotlinx.coroutines.flow.MutableSharedFlow;

public final class CallModule_CallibryEventsFactory implements Factory<Flow<PjEvent>> {
  private final CallModule module;

  private final Provider<MutableSharedFlow<PjEvent>> eventsProvider;

  private CallModule_CallibryEventsFactory(CallModule module,
      Provider<MutableSharedFlow<PjEvent>> eventsProvider) {
    this.module = module;
    this.eventsProvider = eventsProvider;
  }

  @Override
  public Flow<PjEvent> get() {
    return callibryEvents(module, eventsProvider.get());
  }

  public static CallModule_CallibryEventsFactory create(CallModule module,
      Provider<MutableSharedFlow<PjEvent>> eventsProvider) {
    return new CallModule_CallibryEventsFactory(module, eventsProvider);
  }

  public static Flow<PjEvent> callibryEvents(CallModule instance, MutableSharedFlow<PjEvent> events) {
    // A null flow from the module is rejected with a NullPointerException.
    return Preconditions.checkNotNullFromProvides(instance.callibryEvents(events));
  }
}
