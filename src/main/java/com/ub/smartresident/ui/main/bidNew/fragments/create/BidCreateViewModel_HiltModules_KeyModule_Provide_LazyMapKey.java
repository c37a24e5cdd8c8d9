package com.ub.smartresident.ui.main.bidNew.fragments.create;

/**
 * Holds the BidCreateViewModel class name as the string key for the key module's lazy map entry.
 */
public final class BidCreateViewModel_HiltModules_KeyModule_Provide_LazyMapKey {
  static BidCreateViewModel keepFieldType;

  public static String lazyClassKeyName =
      "com.ub.smartresident.ui.main.bidNew.fragments.create.BidCreateViewModel";
}
