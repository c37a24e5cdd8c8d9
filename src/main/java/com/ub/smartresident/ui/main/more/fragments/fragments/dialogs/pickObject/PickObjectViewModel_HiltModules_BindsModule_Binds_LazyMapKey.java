/*
 * Keeps PickObjectViewModel's full class name as the lazy key string used for the BindsModule
 * binding.
 */
package com.ub.smartresident.ui.main.more.fragments.fragments.dialogs.pickObject;

public final class PickObjectViewModel_HiltModules_BindsModule_Binds_LazyMapKey {
  public static String lazyClassKeyName =
      "com.ub.smartresident.ui.main.more.fragments.fragments.dialogs.pickObject.PickObjectViewModel";

  static PickObjectViewModel keepFieldType;
}
