/*
 * Declares one injection entry point that fills a FlatInfoFragment's dependencies.
 */
package com.ub.smartresident.ui.chains.flats.info;

public interface FlatInfoFragment_GeneratedInjector {
  void injectFlatInfoFragment(FlatInfoFragment flatInfoFragment);
}
