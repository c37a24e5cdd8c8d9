/*
 * Supplies the key-set flag as a Dagger factory: get delegates to provide, which returns
 * KeyModule.provide(), so the result is always true, boxed as a Boolean.
 */
package com.ub.smartresident.ui.main.new_design_compose.subscription_center;

import dagger.internal.Factory;

public final class SubscriptionCenterViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  public static SubscriptionCenterViewModel_HiltModules_KeyModule_ProvideFactory create() {
    // One shared instance serves every caller because the factory has no state; the holder class
    // creates it on first access.
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return SubscriptionCenterViewModel_HiltModules.KeyModule.provide();
  }

  private static final class InstanceHolder {
    static final SubscriptionCenterViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new SubscriptionCenterViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
