/*
 * Supplies the Gson declared by ToolsModule, either through a Factory bound to one module or
 * through the static gson method that the component calls directly.
 */
package com.ub.smartresident.core.utils.di.tools;

import com.google.gson.Gson;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class ToolsModule_GsonFactory implements Factory<Gson> {
  private final ToolsModule module;

  private ToolsModule_GsonFactory(ToolsModule module) {
    this.module = module;
  }

  @Override
  public Gson get() {
    return gson(module);
  }

  public static ToolsModule_GsonFactory create(ToolsModule module) {
    return new ToolsModule_GsonFactory(module);
  }

  // Calls module.gson() on each use and throws if it returns null, so callers never receive a null
  // Gson.
  public static Gson gson(ToolsModule instance) {
    return Preconditions.checkNotNullFromProvides(instance.gson());
  }
}
