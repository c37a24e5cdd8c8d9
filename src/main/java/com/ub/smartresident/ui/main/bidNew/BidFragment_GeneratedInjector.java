/*
 * Declares the hook through which Hilt injects a BidFragment's dependencies.
 */
package com.ub.smartresident.ui.main.bidNew;

public interface BidFragment_GeneratedInjector {
  void injectBidFragment(BidFragment bidFragment);
}
