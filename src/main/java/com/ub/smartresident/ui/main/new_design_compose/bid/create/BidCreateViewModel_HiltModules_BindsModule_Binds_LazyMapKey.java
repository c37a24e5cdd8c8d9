/*
 * Holds the string key for the BindsModule map entry, which must equal BidCreateViewModel's fully
 * qualified class name.
 */
package com.ub.smartresident.ui.main.new_design_compose.bid.create;

public final class BidCreateViewModel_HiltModules_BindsModule_Binds_LazyMapKey {
  static BidCreateViewModel keepFieldType;

  public static String lazyClassKeyName = "com.ub.smartresident.ui.main.new_design_compose.bid.create.BidCreateViewModel";
}
