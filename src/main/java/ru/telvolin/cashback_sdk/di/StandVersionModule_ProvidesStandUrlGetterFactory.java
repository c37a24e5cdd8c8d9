/*
 * A Dagger factory exposing StandVersionModule's stand URL getter as a Kotlin Function0 returning
 * a String. It delegates to the module on every call.
 */
package ru.telvolin.cashback_sdk.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import kotlin.jvm.functions.Function0;

public final class StandVersionModule_ProvidesStandUrlGetterFactory implements Factory<Function0<String>> {
  private final StandVersionModule module;

  public StandVersionModule_ProvidesStandUrlGetterFactory(StandVersionModule module) {
    this.module = module;
  }

  @Override
  public Function0<String> get() {
    return providesStandUrlGetter(module);
  }

  public static StandVersionModule_ProvidesStandUrlGetterFactory create(StandVersionModule module) {
    return new StandVersionModule_ProvidesStandUrlGetterFactory(module);
  }

  public static Function0<String> providesStandUrlGetter(StandVersionModule instance) {
    // A null function from the module throws NullPointerException here.
    return Preconditions.checkNotNullFromProvides(instance.providesStandUrlGetter());
  }
}
