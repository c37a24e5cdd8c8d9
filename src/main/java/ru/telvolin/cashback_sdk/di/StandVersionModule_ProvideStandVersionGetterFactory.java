/*
 * A Dagger factory exposing StandVersionModule's stand-version getter, a Kotlin Function0 that
 * yields a CashbackAppProvider.StandVersion when invoked. get() and the static method both
 * delegate to the module.
 */
package ru.telvolin.cashback_sdk.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import kotlin.jvm.functions.Function0;

import ru.telvolin.cashback_sdk.providers.CashbackAppProvider;

public final class StandVersionModule_ProvideStandVersionGetterFactory implements Factory<Function0<CashbackAppProvider.StandVersion>> {
  private final StandVersionModule module;

  public StandVersionModule_ProvideStandVersionGetterFactory(StandVersionModule module) {
    this.module = module;
  }

  @Override
  public Function0<CashbackAppProvider.StandVersion> get() {
    return provideStandVersionGetter(module);
  }

  public static StandVersionModule_ProvideStandVersionGetterFactory create(StandVersionModule module) {
    return new StandVersionModule_ProvideStandVersionGetterFactory(module);
  }

  public static Function0<CashbackAppProvider.StandVersion> provideStandVersionGetter(StandVersionModule instance) {
    // This returns the function itself, not a version. The module is asked again on every call,
    // and a null result throws NullPointerException.
    return Preconditions.checkNotNullFromProvides(instance.provideStandVersionGetter());
  }
}
