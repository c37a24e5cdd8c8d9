/*
 * Dagger factory for the KeyModule marker. create() always returns one shared instance, which the
 * holder class builds the first time it is used. get() boxes the boolean from KeyModule.provide()
 * into a Boolean.
 */
package com.ub.smartresident.ui.main.intercomNew.fragments.videoArchive.downloadClip;

import dagger.internal.Factory;

public final class DownLoadClipViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  public static DownLoadClipViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return DownLoadClipViewModel_HiltModules.KeyModule.provide();
  }

  private static final class InstanceHolder {
    static final DownLoadClipViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new DownLoadClipViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
