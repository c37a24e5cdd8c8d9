/*
 * Wraps KeyModule's constant true in a Dagger Factory.
 */
package com.ub.smartresident.ui.main.new_design_compose.bid.edit;

import dagger.internal.Factory;

@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class BidEditViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  // Hands out one shared instance; InstanceHolder creates it the first time create is called,
  // through one-time class initialization.
  public static BidEditViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  // Forwards to KeyModule so the marker value lives in one place; get boxes the result into a
  // Boolean.
  public static boolean provide() {
    return BidEditViewModel_HiltModules.KeyModule.provide();
  }

  private static final class InstanceHolder {
    static final BidEditViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new BidEditViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
