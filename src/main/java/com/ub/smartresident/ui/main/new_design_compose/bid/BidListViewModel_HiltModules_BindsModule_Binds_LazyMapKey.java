/*
 * Holds BidListViewModel's qualified class name as the lazy map key of the binds entry.
 */
package com.ub.smartresident.ui.main.new_design_compose.bid;

public final class BidListViewModel_HiltModules_BindsModule_Binds_LazyMapKey {
  static BidListViewModel keepFieldType;

  public static String lazyClassKeyName = "com.ub.smartresident.ui.main.new_design_compose.bid.BidListViewModel";
}
