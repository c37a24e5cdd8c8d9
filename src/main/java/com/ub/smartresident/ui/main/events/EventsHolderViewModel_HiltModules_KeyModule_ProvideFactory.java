/*
 * Supplies EventsHolderViewModel's key-set value as a boxed Boolean by delegating to
 * KeyModule.provide, which always returns true.
 */
package com.ub.smartresident.ui.main.events;

import dagger.internal.Factory;

public final class EventsHolderViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  public static EventsHolderViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return EventsHolderViewModel_HiltModules.KeyModule.provide();
  }

  /**
   * The factory holds no state, so every create call returns this one instance, built when the
   * holder class is first loaded.
   */
  private static final class InstanceHolder {
    static final EventsHolderViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new EventsHolderViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
