/*
 * Holds as a string the class name that stands for CameraDetailViewModel as the lazy map key of
 * the BindsModule binding.
 */
package com.ub.smartresident.ui.main.new_design_compose.dashboard.camera_detail;

public final class CameraDetailViewModel_HiltModules_BindsModule_Binds_LazyMapKey {
  static CameraDetailViewModel keepFieldType;

  public static String lazyClassKeyName = "com.ub.smartresident.ui.main.new_design_compose.dashboard.camera_detail.CameraDetailViewModel";
}
