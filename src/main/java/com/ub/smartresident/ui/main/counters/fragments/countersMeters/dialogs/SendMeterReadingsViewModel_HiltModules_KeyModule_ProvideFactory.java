/*
 * Exposes KeyModule's constant true value as a Dagger Factory<Boolean>. create returns one shared
 * instance held by InstanceHolder, and both get() and provide() delegate to KeyModule.provide,
 * with get boxing the result.
 */
package com.ub.smartresident.ui.main.counters.fragments.countersMeters.dialogs;

import dagger.internal.Factory;

public final class SendMeterReadingsViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  public static SendMeterReadingsViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return SendMeterReadingsViewModel_HiltModules.KeyModule.provide();
  }

  /**
   * The instance is built when this holder class is first loaded, which happens on the first call
   * to create.
   */
  private static final class InstanceHolder {
    static final SendMeterReadingsViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new SendMeterReadingsViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
