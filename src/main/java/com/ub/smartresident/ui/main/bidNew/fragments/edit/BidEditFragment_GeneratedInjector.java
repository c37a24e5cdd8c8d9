/*
 * Declares the method through which a BidEditFragment receives its injected dependencies.
 */
package com.ub.smartresident.ui.main.bidNew.fragments.edit;

public interface BidEditFragment_GeneratedInjector {
  void injectBidEditFragment(BidEditFragment bidEditFragment);
}
