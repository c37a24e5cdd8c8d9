/*
 * Holds BindsModule's lazy map key for BillArchiveListViewModel as a class-name string, next to a
 * static field typed as that class.
 */
package com.ub.smartresident.ui.chains.billNew.fragments.billArchiveList;

public final class BillArchiveListViewModel_HiltModules_BindsModule_Binds_LazyMapKey {
  static BillArchiveListViewModel keepFieldType;

  public static String lazyClassKeyName = "com.ub.smartresident.ui.chains.billNew.fragments.billArchiveList.BillArchiveListViewModel";
}
