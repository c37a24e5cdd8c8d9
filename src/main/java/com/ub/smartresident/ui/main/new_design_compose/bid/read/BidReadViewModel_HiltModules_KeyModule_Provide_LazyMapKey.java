/*
 * Holds the string key for the KeyModule set entry; it names the same class as the BindsModule
 * key, so the two entries match.
 */
package com.ub.smartresident.ui.main.new_design_compose.bid.read;

public final class BidReadViewModel_HiltModules_KeyModule_Provide_LazyMapKey {
  static BidReadViewModel keepFieldType;

  public static String lazyClassKeyName = "com.ub.smartresident.ui.main.new_design_compose.bid.read.BidReadViewModel";
}
