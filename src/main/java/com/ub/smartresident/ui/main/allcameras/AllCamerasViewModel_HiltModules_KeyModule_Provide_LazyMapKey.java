package com.ub.smartresident.ui.main.allcameras;

public final class AllCamerasViewModel_HiltModules_KeyModule_Provide_LazyMapKey {
  // Class name used as the key in the lazy view model map.
  public static String lazyClassKeyName = "com.ub.smartresident.ui.main.allcameras.AllCamerasViewModel";

  /**
   * Typed field that ties this key name to the view model class.
   */
  static AllCamerasViewModel keepFieldType;
}
