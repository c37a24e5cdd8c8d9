/*
 * Hands out the Kotlin Function0 returned by the module's provideProd, a zero-argument function
 * producing a CashbackAppProvider.StandVersion, and rejects a null function.
 */
package ru.telvolin.cashback_sdk.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import kotlin.jvm.functions.Function0;

import ru.telvolin.cashback_sdk.providers.CashbackAppProvider;

public final class StandVersionModule_ProvideProdFactory implements Factory<Function0<CashbackAppProvider.StandVersion>> {
  private final StandVersionModule module;

  public StandVersionModule_ProvideProdFactory(StandVersionModule module) {
    this.module = module;
  }

  @Override
  public Function0<CashbackAppProvider.StandVersion> get() {
    // Needs no other providers. Each get delegates to the module, and the returned function runs
    // only when its receiver invokes it.
    return provideProd(module);
  }

  public static StandVersionModule_ProvideProdFactory create(StandVersionModule module) {
    return new StandVersionModule_ProvideProdFactory(module);
  }

  public static Function0<CashbackAppProvider.StandVersion> provideProd(StandVersionModule instance) {
    return Preconditions.checkNotNullFromProvides(instance.provideProd());
  }
}
