/*
 * Wires GetCallActionsFromCallibry with a Flow of PjEvent values taken from a provider. The
 * factory only passes the Flow object along and never collects it, so no events are read while
 * building.
 */
package com.ub.smartresident.call.interactor.remote;

import com.ub.smartresident.call.service.PjEvent;

import dagger.internal.Factory;
import dagger.internal.Provider;

import kotlinx.coroutines.flow.Flow;

public final class GetCallActionsFromCallibry_Factory implements Factory<GetCallActionsFromCallibry> {
  private final Provider<Flow<PjEvent>> callibryEventsProvider;

  private GetCallActionsFromCallibry_Factory(Provider<Flow<PjEvent>> callibryEventsProvider) {
    this.callibryEventsProvider = callibryEventsProvider;
  }

  /**
   * A new instance is built per call, each holding whatever Flow the provider returns at that
   * moment.
   */
  @Override
  public GetCallActionsFromCallibry get() {
    return newInstance(callibryEventsProvider.get());
  }

  public static GetCallActionsFromCallibry_Factory create(
      Provider<Flow<PjEvent>> callibryEventsProvider) {
    return new GetCallActionsFromCallibry_Factory(callibryEventsProvider);
  }

  public static GetCallActionsFromCallibry newInstance(Flow<PjEvent> callibryEvents) {
    return new GetCallActionsFromCallibry(callibryEvents);
  }
}
