/*
 * Supplies the basket screen's Dispatchers by asking BasketModule for them and rejecting a null
 * result.
 */
package ru.telvolin.vdome.resident.marketplace.basket.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import ru.telvolin.vdome.resident.marketplace.basket.ui.Dispatchers;

public final class BasketModule_DispatchersFactory implements Factory<Dispatchers> {
  private final BasketModule module;

  private BasketModule_DispatchersFactory(BasketModule module) {
    this.module = module;
  }

  @Override
  public Dispatchers get() {
    return dispatchers(module);
  }

  public static BasketModule_DispatchersFactory create(BasketModule module) {
    return new BasketModule_DispatchersFactory(module);
  }

  /**
   * Calls the module's dispatchers method on every invocation and throws if it returns null;
   * nothing is cached here.
   */
  public static Dispatchers dispatchers(BasketModule instance) {
    return Preconditions.checkNotNullFromProvides(instance.dispatchers());
  }
}
