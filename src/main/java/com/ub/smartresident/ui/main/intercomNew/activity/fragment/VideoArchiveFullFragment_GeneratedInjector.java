package com.ub.smartresident.ui.main.intercomNew.activity.fragment;

public interface VideoArchiveFullFragment_GeneratedInjector {
  /**
   * Sets the fragment's injected members. The fragment must already exist when this is called.
   */
  void injectVideoArchiveFullFragment(VideoArchiveFullFragment videoArchiveFullFragment);
}
