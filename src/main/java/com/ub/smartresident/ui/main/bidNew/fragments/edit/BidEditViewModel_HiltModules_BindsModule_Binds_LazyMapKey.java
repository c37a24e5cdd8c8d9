package com.ub.smartresident.ui.main.bidNew.fragments.edit;

/**
 * Holds the BidEditViewModel class name as the string key for the binds module's lazy map entry.
 */
public final class BidEditViewModel_HiltModules_BindsModule_Binds_LazyMapKey {
  static BidEditViewModel keepFieldType;

  public static String lazyClassKeyName =
      "com.ub.smartresident.ui.main.bidNew.fragments.edit.BidEditViewModel";
}
