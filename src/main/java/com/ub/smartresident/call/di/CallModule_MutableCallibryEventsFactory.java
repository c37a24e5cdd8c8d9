/*
 * Creates the writable PjEvent shared flow by calling CallModule.mutableCallibryEvents with no
 * inputs. Every get calls the module again, so any sharing between emitter and reader comes from
 * scoping, not from this factory.
 */
package com.ub.smartresident.call.di;

import com.ub.smartresident.call.service.PjEvent;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import kotlinx.coroutines.flow.MutableSharedFlow;

public final class CallModule_MutableCallibryEventsFactory implements Factory<MutableSharedFlow<PjEvent>> {
  private final CallModule module;

  private CallModule_MutableCallibryEventsFactory(CallModule module) {
    this.module = module;
  }

  @Override
  public MutableSharedFlow<PjEvent> get() {
    return mutableCallibryEvents(module);
  }

  public static CallModule_MutableCallibryEventsFactory create(CallModule module) {
    return new CallModule_MutableCallibryEventsFactory(module);
  }

  public static MutableSharedFlow<PjEvent> mutableCallibryEvents(CallModule instance) {
    // A null from the module throws a NullPointerException.
    return Preconditions.checkNotNullFromProvides(instance.mutableCallibryEvents());
  }
}
