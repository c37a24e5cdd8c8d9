/*
 * Declares the hook Hilt uses to inject dependencies into a VideoFragment.
 */
package com.ub.smartresident.ui.main.intercomNew.fragments.video;

public interface VideoFragment_GeneratedInjector {
  void injectVideoFragment(VideoFragment videoFragment);
}
