/*
 * Gives the binds map entry its key as the view model's class-name string; the unused typed field
 * ties this key to the class itself.
 */
package com.ub.smartresident.ui.main.more.fragments.UsersHolder;

public final class UsersHolderViewModel_HiltModules_BindsModule_Binds_LazyMapKey {
  @SuppressWarnings("unused")
  static UsersHolderViewModel keepFieldType;

  public static String lazyClassKeyName = "com.ub.smartresident.ui.main.more.fragments.UsersHolder.UsersHolderViewModel";
}
