package com.ub.smartresident.ui.main.intercomNew.activity.fragment;

public final class VideoArchiveFullViewModel_HiltModules_KeyModule_Provide_LazyMapKey {
  static VideoArchiveFullViewModel keepFieldType;

  /**
   * Must stay equal to the view model's fully qualified class name.
   */
  public static String lazyClassKeyName = "com.ub.smartresident.ui.main.intercomNew.activity.fragment.VideoArchiveFullViewModel";
}
