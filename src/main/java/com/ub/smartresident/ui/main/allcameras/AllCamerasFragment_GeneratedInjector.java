/*
 * Declares the hook through which Hilt injects an AllCamerasFragment's dependencies.
 */
package com.ub.smartresident.ui.main.allcameras;

public interface AllCamerasFragment_GeneratedInjector {
  void injectAllCamerasFragment(AllCamerasFragment allCamerasFragment);
}
