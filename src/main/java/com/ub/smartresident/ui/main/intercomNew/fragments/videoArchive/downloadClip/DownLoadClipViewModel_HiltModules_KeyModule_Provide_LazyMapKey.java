/*
 * Gives the KeyModule entry the same class-name key as its BindsModule counterpart, so both
 * entries refer to DownLoadClipViewModel.
 */
package com.ub.smartresident.ui.main.intercomNew.fragments.videoArchive.downloadClip;

public final class DownLoadClipViewModel_HiltModules_KeyModule_Provide_LazyMapKey {
  static DownLoadClipViewModel keepFieldType;

  public static String lazyClassKeyName = "com.ub.smartresident.ui.main.intercomNew.fragments.videoArchive.downloadClip.DownLoadClipViewModel";
}
