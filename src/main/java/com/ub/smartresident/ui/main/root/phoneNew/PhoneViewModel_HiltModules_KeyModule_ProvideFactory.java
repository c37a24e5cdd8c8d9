/*
 * Factory for the KeyModule boolean that delegates to KeyModule.provide and is shared as one
 * instance.
 */
package com.ub.smartresident.ui.main.root.phoneNew;

import dagger.internal.Factory;

@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class PhoneViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  public static PhoneViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return PhoneViewModel_HiltModules.KeyModule.provide();
  }

  // The JVM initialises this holder on the first call to create, so the single instance is built
  // lazily and only once.
  private static final class InstanceHolder {
    static final PhoneViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new PhoneViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
