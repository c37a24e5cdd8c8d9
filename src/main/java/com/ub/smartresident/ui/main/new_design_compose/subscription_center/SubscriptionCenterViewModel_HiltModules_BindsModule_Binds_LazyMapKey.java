/*
 * Records the view model's fully qualified class name as a string key, plus a field whose type
 * keeps that class referenced.
 */
package com.ub.smartresident.ui.main.new_design_compose.subscription_center;

public final class SubscriptionCenterViewModel_HiltModules_BindsModule_Binds_LazyMapKey {
  static SubscriptionCenterViewModel keepFieldType;

  public static String lazyClassKeyName = "com.ub.smartresident.ui.main.new_design_compose.subscription_center.SubscriptionCenterViewModel";
}
