/*
 * Records the class name used as the lazy map key for the KeyModule entry, with a typed
 * FavoriteAddViewModel field kept alongside it.
 */
package com.ub.smartresident.ui.main.favoriteSettings;

public final class FavoriteAddViewModel_HiltModules_KeyModule_Provide_LazyMapKey {
  static FavoriteAddViewModel keepFieldType;

  public static String lazyClassKeyName = "com.ub.smartresident.ui.main.favoriteSettings.FavoriteAddViewModel";
}
