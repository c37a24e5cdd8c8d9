/*
 * Supplies the KeyModule marker as a Dagger factory; it holds no state, so create returns one
 * shared instance and get just forwards to KeyModule.provide.
 */
package com.ub.smartresident.ui.chains.billNew.fragments.billList;

import dagger.internal.Factory;

@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava",
    "cast"
})
public final class BillListViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  public static BillListViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return BillListViewModel_HiltModules.KeyModule.provide();
  }

  private static final class InstanceHolder {
    /**
     * Holder idiom: the instance is built when create first touches this class, under JVM
     * class-initialization rules.
     */
    static final BillListViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new BillListViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
