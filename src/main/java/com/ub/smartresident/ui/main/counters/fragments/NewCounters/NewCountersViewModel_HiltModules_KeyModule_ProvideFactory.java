/*
 * Exposes KeyModule's true value as a Dagger Factory<Boolean>. create returns one shared instance,
 * and both get() and provide() delegate to KeyModule.provide, with get boxing the result.
 */
package com.ub.smartresident.ui.main.counters.fragments.NewCounters;

import dagger.internal.Factory;

public final class NewCountersViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  public static NewCountersViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return NewCountersViewModel_HiltModules.KeyModule.provide();
  }

  /**
   * The holder class defers creating the single instance until create first touches it.
   */
  private static final class InstanceHolder {
    static final NewCountersViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new NewCountersViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
