package com.ub.smartresident.ui.main.bidNew;

public final class BidViewModel_HiltModules_BindsModule_Binds_LazyMapKey {
  // Class name used as the key in the lazy view model map.
  public static String lazyClassKeyName = "com.ub.smartresident.ui.main.bidNew.BidViewModel";

  /**
   * Typed field that ties this key name to the view model class.
   */
  static BidViewModel keepFieldType;
}
