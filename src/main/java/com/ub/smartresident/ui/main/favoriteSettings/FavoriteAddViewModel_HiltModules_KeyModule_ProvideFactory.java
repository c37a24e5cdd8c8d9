/*
 * Exposes KeyModule.provide as one shared Factory<Boolean>. create returns a lazily held instance,
 * and get boxes the result of provide, which is always true.
 */
package com.ub.smartresident.ui.main.favoriteSettings;

import dagger.internal.Factory;

public final class FavoriteAddViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  public static FavoriteAddViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return FavoriteAddViewModel_HiltModules.KeyModule.provide();
  }

  private static final class InstanceHolder {
    /**
     * This instance is built once, the first time InstanceHolder is touched, which happens on the
     * first create call.
     */
    static final FavoriteAddViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new FavoriteAddViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
