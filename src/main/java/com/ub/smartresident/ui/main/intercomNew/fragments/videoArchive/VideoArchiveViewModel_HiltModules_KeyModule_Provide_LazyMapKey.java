/*
 * Holds the fully qualified class name used as the lazy map key for the VideoArchiveViewModel
 * entry in KeyModule's key set.
 */
package com.ub.smartresident.ui.main.intercomNew.fragments.videoArchive;

public final class VideoArchiveViewModel_HiltModules_KeyModule_Provide_LazyMapKey {
  static VideoArchiveViewModel keepFieldType;

  public static String lazyClassKeyName = "com.ub.smartresident.ui.main.intercomNew.fragments.videoArchive.VideoArchiveViewModel";
}
