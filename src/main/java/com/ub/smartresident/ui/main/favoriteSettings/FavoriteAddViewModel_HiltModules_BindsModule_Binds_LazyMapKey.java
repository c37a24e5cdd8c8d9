/*
 * Records the class name used as the lazy map key for the BindsModule binding, and keeps a typed
 * FavoriteAddViewModel field beside it.
 */
package com.ub.smartresident.ui.main.favoriteSettings;

public final class FavoriteAddViewModel_HiltModules_BindsModule_Binds_LazyMapKey {
  static FavoriteAddViewModel keepFieldType;

  public static String lazyClassKeyName = "com.ub.smartresident.ui.main.favoriteSettings.FavoriteAddViewModel";
}
