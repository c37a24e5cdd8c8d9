/*
 * Adapts KeyModule.provide() to a Dagger Factory of Boolean, so every get() returns true for the
 * EventDetailViewModel key.
 */
package com.ub.smartresident.ui.main.intercomNew.fragments.events.dialogs;

import dagger.internal.Factory;

public final class EventDetailViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  public static EventDetailViewModel_HiltModules_KeyModule_ProvideFactory create() {
    // The factory carries no state, so create() hands every caller the same instance.
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return EventDetailViewModel_HiltModules.KeyModule.provide();
  }

  /**
   * The holder class delays building INSTANCE until create() first needs it.
   */
  private static final class InstanceHolder {
    static final EventDetailViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new EventDetailViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
