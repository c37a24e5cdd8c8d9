/*
 * Holds the string key for the BindsModule map entry, which must equal BidReadViewModel's fully
 * qualified class name.
 */
package com.ub.smartresident.ui.main.new_design_compose.bid.read;

public final class BidReadViewModel_HiltModules_BindsModule_Binds_LazyMapKey {
  static BidReadViewModel keepFieldType;

  public static String lazyClassKeyName = "com.ub.smartresident.ui.main.new_design_compose.bid.read.BidReadViewModel";
}
