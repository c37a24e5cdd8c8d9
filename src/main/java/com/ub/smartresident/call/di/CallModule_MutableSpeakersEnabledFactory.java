/*
 * Supplies the writable Boolean shared flow for the speaker state through
 * CallModule.mutableSpeakersEnabled. It takes no dependencies, and each get calls the module anew,
 * so sharing one flow depends on scoping.
 */
package com.ub.smartresident.call.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import kotlinx.coroutines.flow.MutableSharedFlow;

public final class CallModule_MutableSpeakersEnabledFactory implements Factory<MutableSharedFlow<Boolean>> {
  private final CallModule module;

  private CallModule_MutableSpeakersEnabledFactory(CallModule module) {
    this.module = module;
  }

  @Override
  public MutableSharedFlow<Boolean> get() {
    return mutableSpeakersEnabled(module);
  }

  public static CallModule_MutableSpeakersEnabledFactory create(CallModule module) {
    return new CallModule_MutableSpeakersEnabledFactory(module);
  }

  public static MutableSharedFlow<Boolean> mutableSpeakersEnabled(CallModule instance) {
    // The precondition turns a null module result into a NullPointerException.
    return Preconditions.checkNotNullFromProvides(instance.mutableSpeakersEnabled());
  }
}
