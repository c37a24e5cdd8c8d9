package com.ub.smartresident.ui.main.intercomNew.activity;

public interface VideoFullScreen_GeneratedInjector {
  /**
   * Fills the activity's injected members. It must run before those members are used.
   */
  void injectVideoFullScreen(VideoFullScreen videoFullScreen);
}
