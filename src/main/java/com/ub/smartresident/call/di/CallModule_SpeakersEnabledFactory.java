/*
 * Turns the writable speaker-state flow into the Flow of Boolean that consumers read, by passing
 * the MutableSharedFlow from its provider to CallModule.speakersEnabled. Readers see written
 * values only if the flow written elsewhere is the same instance this provider yields.
 */
package com.ub.smartresident.call.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

import kotlinx.coroutines.flow.Flow;
import kotlinx.coroutines.flow.MutableSharedFlow;

public final class CallModule_SpeakersEnabledFactory implements Factory<Flow<Boolean>> {
  private final CallModule module;

  private final Provider<MutableSharedFlow<Boolean>> eventsProvider;

  private CallModule_SpeakersEnabledFactory(CallModule module,
      Provider<MutableSharedFlow<Boolean>> eventsProvider) {
    this.module = module;
    this.eventsProvider = eventsProvider;
  }

  @Override
  public Flow<Boolean> get() {
    // The provider is asked on each get, and the module then wraps what it returns.
    return speakersEnabled(module, eventsProvider.get());
  }

  public static CallModule_SpeakersEnabledFactory create(CallModule module,
      Provider<MutableSharedFlow<Boolean>> eventsProvider) {
    return new CallModule_SpeakersEnabledFactory(module, eventsProvider);
  }

  public static Flow<Boolean> speakersEnabled(CallModule instance,
      MutableSharedFlow<Boolean> events) {
    // Null results are rejected with a NullPointerException.
    return Preconditions.checkNotNullFromProvides(instance.speakersEnabled(events));
  }
}
