/*
 * Wraps KeyModule.provide() as a Dagger Factory of Boolean, so every get() returns true for the
 * VideoLiveFullViewModel key.
 */
package com.ub.smartresident.ui.main.intercomNew.activity.liveFragment;

import dagger.internal.Factory;

public final class VideoLiveFullViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  public static VideoLiveFullViewModel_HiltModules_KeyModule_ProvideFactory create() {
    // The factory holds no state, so create() always returns one shared instance.
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return VideoLiveFullViewModel_HiltModules.KeyModule.provide();
  }

  /**
   * INSTANCE is built only when the holder class is first used, which happens on the first
   * create() call.
   */
  private static final class InstanceHolder {
    static final VideoLiveFullViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new VideoLiveFullViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
