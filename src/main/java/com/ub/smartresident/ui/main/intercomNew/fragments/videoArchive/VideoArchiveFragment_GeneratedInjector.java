/*
 * Declares the hook Hilt uses to inject dependencies into a VideoArchiveFragment.
 */
package com.ub.smartresident.ui.main.intercomNew.fragments.videoArchive;

public interface VideoArchiveFragment_GeneratedInjector {
  void injectVideoArchiveFragment(VideoArchiveFragment videoArchiveFragment);
}
