/*
 * Declares the one method that fills a FlatsListFragment's injected fields.
 */
package com.ub.smartresident.ui.chains.flats.list;

public interface FlatsListFragment_GeneratedInjector {
  void injectFlatsListFragment(FlatsListFragment flatsListFragment);
}
