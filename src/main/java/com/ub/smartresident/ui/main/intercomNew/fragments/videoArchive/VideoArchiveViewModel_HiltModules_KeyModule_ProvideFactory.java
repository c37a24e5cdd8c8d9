/*
 * Exposes KeyModule.provide as a Dagger factory for the key-set flag of VideoArchiveViewModel.
 */
package com.ub.smartresident.ui.main.intercomNew.fragments.videoArchive;

import dagger.internal.Factory;

public final class VideoArchiveViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  public static VideoArchiveViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return VideoArchiveViewModel_HiltModules.KeyModule.provide();
  }

  /**
   * The single shared factory is built only when create first touches InstanceHolder. Class
   * initialization makes sure only one instance is made, even when the first calls come in at the
   * same time.
   */
  private static final class InstanceHolder {
    static final VideoArchiveViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new VideoArchiveViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
