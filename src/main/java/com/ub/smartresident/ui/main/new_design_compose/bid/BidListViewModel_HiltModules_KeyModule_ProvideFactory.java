/*
 * Factory for BidListViewModel's KeyModule entry. It delegates to KeyModule.provide(), so get()
 * always yields true, autoboxed to Boolean.
 */
package com.ub.smartresident.ui.main.new_design_compose.bid;

import dagger.internal.Factory;

public final class BidListViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  public static BidListViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return BidListViewModel_HiltModules.KeyModule.provide();
  }

  /**
   * The holder class delays creating the single shared factory until create() first reads
   * INSTANCE.
   */
  private static final class InstanceHolder {
    static final BidListViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new BidListViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
