/*
 * Wraps KeyModule's constant true in a Dagger Factory.
 */
package com.ub.smartresident.ui.main.new_design_compose.bid.create;

import dagger.internal.Factory;

@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class BidCreateViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  // Returns the single instance from InstanceHolder. It is built the first time create runs, and
  // the JVM runs that class initialization only once.
  public static BidCreateViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  // Delegates to KeyModule so the value is defined in one place; get boxes this boolean into a
  // Boolean.
  public static boolean provide() {
    return BidCreateViewModel_HiltModules.KeyModule.provide();
  }

  private static final class InstanceHolder {
    static final BidCreateViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new BidCreateViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
