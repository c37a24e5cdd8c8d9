/*
 * Holds the string key for the BindsModule map entry, which must equal BidEditViewModel's fully
 * qualified class name.
 */
package com.ub.smartresident.ui.main.new_design_compose.bid.edit;

public final class BidEditViewModel_HiltModules_BindsModule_Binds_LazyMapKey {
  static BidEditViewModel keepFieldType;

  public static String lazyClassKeyName = "com.ub.smartresident.ui.main.new_design_compose.bid.edit.BidEditViewModel";
}
