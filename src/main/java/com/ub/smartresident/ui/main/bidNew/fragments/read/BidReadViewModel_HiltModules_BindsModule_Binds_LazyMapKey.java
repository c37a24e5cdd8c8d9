/*
 * Holds the fully qualified class name used as the lazy key for the BindsModule map entry.
 */
package com.ub.smartresident.ui.main.bidNew.fragments.read;

public final class BidReadViewModel_HiltModules_BindsModule_Binds_LazyMapKey {
  public static String lazyClassKeyName = "com.ub.smartresident.ui.main.bidNew.fragments.read.BidReadViewModel";

  static BidReadViewModel keepFieldType;
}
