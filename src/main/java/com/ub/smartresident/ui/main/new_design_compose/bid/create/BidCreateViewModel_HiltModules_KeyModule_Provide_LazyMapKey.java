/*
 * Holds the string key for the KeyModule set entry; it names the same class as the BindsModule
 * key, so both entries refer to one view model.
 */
package com.ub.smartresident.ui.main.new_design_compose.bid.create;

public final class BidCreateViewModel_HiltModules_KeyModule_Provide_LazyMapKey {
  static BidCreateViewModel keepFieldType;

  public static String lazyClassKeyName = "com.ub.smartresident.ui.main.new_design_compose.bid.create.BidCreateViewModel";
}
