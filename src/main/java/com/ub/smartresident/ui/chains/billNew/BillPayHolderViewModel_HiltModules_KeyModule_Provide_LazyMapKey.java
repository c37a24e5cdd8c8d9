/*
 * Holds the class name used as the lazy map key for KeyModule's key-set entry.
 */
package com.ub.smartresident.ui.chains.billNew;

public final class BillPayHolderViewModel_HiltModules_KeyModule_Provide_LazyMapKey {
  static BillPayHolderViewModel keepFieldType;

  public static String lazyClassKeyName = "com.ub.smartresident.ui.chains.billNew.BillPayHolderViewModel";
}
