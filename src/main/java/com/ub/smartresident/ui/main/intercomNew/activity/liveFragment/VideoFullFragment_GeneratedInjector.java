/*
 * Declares the method Hilt calls to inject dependencies into a VideoFullFragment.
 */
package com.ub.smartresident.ui.main.intercomNew.activity.liveFragment;

public interface VideoFullFragment_GeneratedInjector {
  void injectVideoFullFragment(VideoFullFragment videoFullFragment);
}
