/*
 * Supplies EventViewModel's key-set value as a boxed Boolean by delegating to KeyModule.provide,
 * which always returns true.
 */
package com.ub.smartresident.ui.main.events.fragments;

import dagger.internal.Factory;

public final class EventViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  public static EventViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return EventViewModel_HiltModules.KeyModule.provide();
  }

  /**
   * create always returns this stateless instance, built when the holder class is first loaded.
   */
  private static final class InstanceHolder {
    static final EventViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new EventViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
