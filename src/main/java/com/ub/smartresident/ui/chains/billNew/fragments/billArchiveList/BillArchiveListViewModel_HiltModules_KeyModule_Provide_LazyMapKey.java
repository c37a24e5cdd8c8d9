/*
 * Holds KeyModule's lazy map key for BillArchiveListViewModel as its class-name string, paired
 * with a static field of that class type.
 */
package com.ub.smartresident.ui.chains.billNew.fragments.billArchiveList;

public final class BillArchiveListViewModel_HiltModules_KeyModule_Provide_LazyMapKey {
  static BillArchiveListViewModel keepFieldType;

  public static String lazyClassKeyName = "com.ub.smartresident.ui.chains.billNew.fragments.billArchiveList.BillArchiveListViewModel";
}
