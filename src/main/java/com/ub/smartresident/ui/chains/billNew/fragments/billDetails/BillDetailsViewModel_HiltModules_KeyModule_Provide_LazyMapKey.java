/*
 * Stores KeyModule's lazy map key for BillDetailsViewModel as a class-name string, next to a
 * static field typed as that class.
 */
package com.ub.smartresident.ui.chains.billNew.fragments.billDetails;

public final class BillDetailsViewModel_HiltModules_KeyModule_Provide_LazyMapKey {
  static BillDetailsViewModel keepFieldType;

  public static String lazyClassKeyName = "com.ub.smartresident.ui.chains.billNew.fragments.billDetails.BillDetailsViewModel";
}
