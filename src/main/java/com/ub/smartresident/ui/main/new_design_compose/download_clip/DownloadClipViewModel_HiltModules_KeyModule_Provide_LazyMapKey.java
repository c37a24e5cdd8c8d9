/*
 * Records the view model's class name as a string key, plus a field whose type keeps that class
 * referenced.
 */
package com.ub.smartresident.ui.main.new_design_compose.download_clip;

public final class DownloadClipViewModel_HiltModules_KeyModule_Provide_LazyMapKey {
  static DownloadClipViewModel keepFieldType;

  public static String lazyClassKeyName = "com.ub.smartresident.ui.main.new_design_compose.download_clip.DownloadClipViewModel";
}
