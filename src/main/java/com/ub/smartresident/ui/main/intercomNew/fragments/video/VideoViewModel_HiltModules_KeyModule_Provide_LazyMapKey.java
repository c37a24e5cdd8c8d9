/*
 * Holds the fully qualified class name that serves as the lazy map key for the VideoViewModel
 * entry in KeyModule's key set.
 */
package com.ub.smartresident.ui.main.intercomNew.fragments.video;

public final class VideoViewModel_HiltModules_KeyModule_Provide_LazyMapKey {
  static VideoViewModel keepFieldType;

  public static String lazyClassKeyName = "com.ub.smartresident.ui.main.intercomNew.fragments.video.VideoViewModel";
}
