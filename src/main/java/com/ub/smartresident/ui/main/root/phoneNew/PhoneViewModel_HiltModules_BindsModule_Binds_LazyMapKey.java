/*
 * Holds the class-name string used as the lazy class key for the BindsModule entry, plus a field
 * typed PhoneViewModel.
 */
package com.ub.smartresident.ui.main.root.phoneNew;

@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class PhoneViewModel_HiltModules_BindsModule_Binds_LazyMapKey {
  static PhoneViewModel keepFieldType;

  public static String lazyClassKeyName = "com.ub.smartresident.ui.main.root.phoneNew.PhoneViewModel";
}
