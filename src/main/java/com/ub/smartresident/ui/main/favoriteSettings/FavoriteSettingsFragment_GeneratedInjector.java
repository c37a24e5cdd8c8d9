/*
 * Declares the method a Hilt component implements to inject the fields of a
 * FavoriteSettingsFragment.
 */
package com.ub.smartresident.ui.main.favoriteSettings;

public interface FavoriteSettingsFragment_GeneratedInjector {
  void injectFavoriteSettingsFragment(FavoriteSettingsFragment favoriteSettingsFragment);
}
