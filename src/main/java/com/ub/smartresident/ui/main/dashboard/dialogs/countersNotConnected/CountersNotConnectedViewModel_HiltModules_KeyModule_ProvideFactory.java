/*
 * Supplies the Boolean returned by KeyModule.provide as a Dagger factory for the
 * CountersNotConnectedViewModel key-set entry. That method returns true, so get always yields
 * true.
 */
package com.ub.smartresident.ui.main.dashboard.dialogs.countersNotConnected;

import dagger.internal.Factory;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class CountersNotConnectedViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  public static CountersNotConnectedViewModel_HiltModules_KeyModule_ProvideFactory create() {
    // Every create call returns one shared instance. The holder class builds it on first use,
    // following Java's lazy class-initialization rules.
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return CountersNotConnectedViewModel_HiltModules.KeyModule.provide();
  }

  private static final class InstanceHolder {
    static final CountersNotConnectedViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new CountersNotConnectedViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
