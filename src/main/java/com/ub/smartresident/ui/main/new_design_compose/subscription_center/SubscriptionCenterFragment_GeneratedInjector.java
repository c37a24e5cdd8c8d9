/*
 * Declares the single hook through which a component injects the members of a
 * SubscriptionCenterFragment.
 */
package com.ub.smartresident.ui.main.new_design_compose.subscription_center;

public interface SubscriptionCenterFragment_GeneratedInjector {
  void injectSubscriptionCenterFragment(SubscriptionCenterFragment subscriptionCenterFragment);
}
