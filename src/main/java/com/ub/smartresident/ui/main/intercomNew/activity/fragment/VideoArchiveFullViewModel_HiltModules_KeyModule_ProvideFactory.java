package com.ub.smartresident.ui.main.intercomNew.activity.fragment;

import dagger.internal.Factory;

public final class VideoArchiveFullViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  public static VideoArchiveFullViewModel_HiltModules_KeyModule_ProvideFactory create() {
    // Returns one shared instance. The holder class initializes on first use, and the JVM runs
    // that initialization only once.
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return VideoArchiveFullViewModel_HiltModules.KeyModule.provide();
  }

  private static final class InstanceHolder {
    static final VideoArchiveFullViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new VideoArchiveFullViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
