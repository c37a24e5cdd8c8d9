/*
 * Holds the string key for the KeyModule set entry; it names the same class as the BindsModule
 * key, so both entries match.
 */
package com.ub.smartresident.ui.main.new_design_compose.bid.edit;

public final class BidEditViewModel_HiltModules_KeyModule_Provide_LazyMapKey {
  static BidEditViewModel keepFieldType;

  public static String lazyClassKeyName = "com.ub.smartresident.ui.main.new_design_compose.bid.edit.BidEditViewModel";
}
