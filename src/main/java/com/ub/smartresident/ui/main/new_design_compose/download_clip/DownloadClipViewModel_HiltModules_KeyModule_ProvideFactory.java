/*
 * Supplies the key-set flag as a Dagger factory: get delegates to provide, which returns
 * KeyModule.provide(), so the result is always true.
 */
package com.ub.smartresident.ui.main.new_design_compose.download_clip;

import dagger.internal.Factory;

public final class DownloadClipViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  public static DownloadClipViewModel_HiltModules_KeyModule_ProvideFactory create() {
    // One shared instance serves every caller because the factory has no state; the holder class
    // creates it on first access.
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return DownloadClipViewModel_HiltModules.KeyModule.provide();
  }

  private static final class InstanceHolder {
    static final DownloadClipViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new DownloadClipViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
