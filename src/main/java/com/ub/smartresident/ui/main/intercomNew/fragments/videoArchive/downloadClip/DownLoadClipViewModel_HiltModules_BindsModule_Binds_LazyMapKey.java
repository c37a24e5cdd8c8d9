/*
 * Holds DownLoadClipViewModel's fully qualified name as the lazy key for the BindsModule entry;
 * keepFieldType keeps the class referenced by type.
 */
package com.ub.smartresident.ui.main.intercomNew.fragments.videoArchive.downloadClip;

public final class DownLoadClipViewModel_HiltModules_BindsModule_Binds_LazyMapKey {
  static DownLoadClipViewModel keepFieldType;

  public static String lazyClassKeyName = "com.ub.smartresident.ui.main.intercomNew.fragments.videoArchive.downloadClip.DownLoadClipViewModel";
}
