/*
 * Supplies EventDetailViewModel's key-set value as a boxed Boolean by delegating to
 * KeyModule.provide, which always returns true.
 */
package com.ub.smartresident.ui.main.events.fragments.dialogs;

import dagger.internal.Factory;

public final class EventDetailViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  public static EventDetailViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return EventDetailViewModel_HiltModules.KeyModule.provide();
  }

  /**
   * The factory holds no state, so every create call returns this one instance, built when the
   * holder class is first loaded.
   */
  private static final class InstanceHolder {
    static final EventDetailViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new EventDetailViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
