/*
 * Holds the view model's fully qualified class name as the string key for BindsModule's lazy
 * class-key entry.
 */
package com.ub.smartresident.ui.main.intercomNew.activity.liveFragment;

public final class VideoLiveFullViewModel_HiltModules_BindsModule_Binds_LazyMapKey {
  static VideoLiveFullViewModel keepFieldType;

  public static String lazyClassKeyName = "com.ub.smartresident.ui.main.intercomNew.activity.liveFragment.VideoLiveFullViewModel";
}
