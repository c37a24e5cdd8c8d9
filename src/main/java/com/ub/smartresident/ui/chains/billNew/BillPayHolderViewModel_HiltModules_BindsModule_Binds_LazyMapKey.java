/*
 * Holds the class name used as the lazy map key for BindsModule's ViewModel binding of
 * BillPayHolderViewModel.
 */
package com.ub.smartresident.ui.chains.billNew;

public final class BillPayHolderViewModel_HiltModules_BindsModule_Binds_LazyMapKey {
  static BillPayHolderViewModel keepFieldType;

  public static String lazyClassKeyName = "com.ub.smartresident.ui.chains.billNew.BillPayHolderViewModel";
}
