/*
 * Wraps KeyModule.provide in a single shared Factory<Boolean>. create hands out the holder's
 * instance, and get returns provide's result boxed, which is always true.
 */
package com.ub.smartresident.ui.main.intercom;

import dagger.internal.Factory;

public final class IntercomViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  public static IntercomViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return IntercomViewModel_HiltModules.KeyModule.provide();
  }

  private static final class InstanceHolder {
    /**
     * The holder class delays building this instance until the first create call.
     */
    static final IntercomViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new IntercomViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
