/*
 * Declares the method through which a BidCreateFragment receives its injected dependencies.
 */
package com.ub.smartresident.ui.main.bidNew.fragments.create;

public interface BidCreateFragment_GeneratedInjector {
  void injectBidCreateFragment(BidCreateFragment bidCreateFragment);
}
