/*
 * Holds the class name used as the lazy map key for the BindsModule binding, given as a string
 * rather than a class reference.
 */
package com.ub.smartresident.ui.chains.billNew.fragments.billList;

@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava",
    "cast"
})
public final class BillListViewModel_HiltModules_BindsModule_Binds_LazyMapKey {
  static BillListViewModel keepFieldType;

  public static String lazyClassKeyName =
  "com.ub.smartresident.ui.chains.billNew.fragments.billList.BillListViewModel";
}
