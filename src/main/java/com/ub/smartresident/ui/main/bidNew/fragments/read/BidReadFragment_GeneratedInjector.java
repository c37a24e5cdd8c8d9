/*
 * Declares the entry point through which Hilt injects a BidReadFragment's members.
 */
package com.ub.smartresident.ui.main.bidNew.fragments.read;

public interface BidReadFragment_GeneratedInjector {
  void injectBidReadFragment(BidReadFragment bidReadFragment);
}
